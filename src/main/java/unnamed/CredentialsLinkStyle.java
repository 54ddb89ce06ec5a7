/*
 * Styles the TextPaint of a link on the credentials screen: it removes the underline and applies
 * the link_text color, read from the fragment's context on each call.
 */
package unnamed;

import android.text.TextPaint;

import com.pelvevan.app.screens.auth.multiselect.login.CredentialsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CredentialsLinkStyle implements Function1 {
    public final CredentialsFragment fragment;

    public CredentialsLinkStyle(CredentialsFragment credentialsFragment) {
        this.fragment = credentialsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        TextPaint textPaint = (TextPaint) obj;
        textPaint.getClass();
        textPaint.setUnderlineText(false);
        // requireContext throws if the fragment is not attached when the paint is styled.
        textPaint.setColor(this.fragment.requireContext().getColor(R.color.link_text));
        return Unit.INSTANCE;
    }
}
