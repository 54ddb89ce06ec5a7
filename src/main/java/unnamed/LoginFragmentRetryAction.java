/*
 * No-argument callback on a LoginFragment that calls onSignUp on the fragment's view model and
 * returns Unit. The view model is fetched through getViewModel on each invoke.
 */
package unnamed;

import com.pelvevan.app.screens.auth.login.LoginFragment;
import com.pelvevan.app.screens.auth.login.LoginViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginFragmentRetryAction implements Function0 {
    public final LoginFragment fragment;

    public LoginFragmentRetryAction(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.fragment.getViewModel().onSignUp();
        return Unit.INSTANCE;
    }
}
