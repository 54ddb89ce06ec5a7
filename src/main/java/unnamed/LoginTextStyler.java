/*
 * Styles link text on the login screen: given a TextPaint, it turns underlining off and sets the
 * color from the link_text resource through the fragment's context.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;

import com.pelvevan.app.screens.auth.login.LoginFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoginTextStyler implements Function1 {
    public final LoginFragment fragment;

    public LoginTextStyler(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        Paint paint = (TextPaint)value;
        paint.getClass();
        paint.setUnderlineText(false);

        // requireContext throws IllegalStateException if the fragment is not attached when the
        // paint is styled.
        Context context = this.fragment.requireContext();
        paint.setColor(context.getColor(R.color.link_text));
        return Unit.INSTANCE;
    }
}
