/*
 * Styles link text paint for the registration additional-info fragment: it removes the underline
 * and applies the text_link colour from the fragment's context.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;

import com.pelvevan.app.screens.auth.multiselect.register.RegisterAdditionalInfoFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UnderlinelessLinkStyler implements Function1 {
    public final RegisterAdditionalInfoFragment fragment;

    public UnderlinelessLinkStyler(RegisterAdditionalInfoFragment registerAdditionalInfoFragment) {
        this.fragment = registerAdditionalInfoFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Paint textPaint = (TextPaint) obj;
        textPaint.getClass();
        textPaint.setUnderlineText(false);
        // requireContext() throws if the fragment has no context, so this styling only works while
        // the fragment is attached.
        textPaint.setColor(fragment.requireContext().getColor(R.color.text_link));
        return Unit.INSTANCE;
    }
}
