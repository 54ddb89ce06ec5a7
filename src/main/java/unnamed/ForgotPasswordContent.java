/*
 * A composable content lambda: it renders the forgot-password screen with the fragment's view
 * model, or tells the composer to skip this group when it reports that nothing changed.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.pelvevan.app.screens.auth.forgotpassword.ForgotPasswordFragment;
import com.pelvevan.app.screens.auth.forgotpassword.ForgotPasswordScreenKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ForgotPasswordContent implements Function2 {
    public final ForgotPasswordFragment fragment;

    public ForgotPasswordContent(ForgotPasswordFragment forgotPasswordFragment) {
        this.fragment = forgotPasswordFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer host = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Skipping is allowed only when the low two bits of changed equal 2; any other value makes
        // the screen run again.
        if (host.shouldExecute((changed & 3) != 2, changed & 1)) {
            ForgotPasswordScreenKtKt.ForgotPasswordScreen(this.fragment.getViewModel(), host, 8);
        } else {
            host.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
