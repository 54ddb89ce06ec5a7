/*
 * Click action that posts the Back navigation event to the forgot-username fragment's view model
 * and returns Unit.
 */
package unnamed;

import com.pelvevan.app.screens.auth.forgotusername.ForgotUsernameFragment;
import com.pelvevan.app.screens.auth.forgotusername.ForgotUsernameViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ForgotUsernameClickLambda implements Function0<Unit> {
    public final ForgotUsernameFragment fragment;

    public ForgotUsernameClickLambda(ForgotUsernameFragment forgotUsernameFragment) {
        this.fragment = forgotUsernameFragment;
    }

    @Override
    public final Unit invoke() {
        // postValue, unlike setValue, may be called from any thread. Observers get the value on
        // the main thread.
        this.fragment.getViewModel().getNavigation().postValue(ForgotUsernameViewModel.Navigation.Back.INSTANCE);
        return Unit.INSTANCE;
    }
}
