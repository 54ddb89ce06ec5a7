/*
 * Zero-argument provider that reads the email and flow from a ForgotPasswordSuccessFragment's
 * navigation arguments. It returns them, email first, packed into a list by argsToList.
 */
package unnamed;

import com.pelvevan.app.screens.auth.forgotpassword.success.ForgotPasswordSuccessFragment;

import kotlin.jvm.functions.Function0;

public final class ForgotPasswordArgsProvider implements Function0 {
    public final ForgotPasswordSuccessFragment fragment;

    public ForgotPasswordArgsProvider(ForgotPasswordSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return ArgumentFactoryKt.argsToList(
                ((ForgotPasswordSuccessArgs) this.fragment.navArgs.getValue()).email,
                ((ForgotPasswordSuccessArgs) this.fragment.navArgs.getValue()).flow);
    }
}
