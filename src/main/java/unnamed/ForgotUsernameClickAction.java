/*
 * Click callback that closes the forgot-username screen by setting the view model's navigation
 * value to Close.
 */
package unnamed;

import android.view.View;

import com.pelvevan.app.screens.auth.forgotusername.ForgotUsernameFragment;
import com.pelvevan.app.screens.auth.forgotusername.ForgotUsernameViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ForgotUsernameClickAction implements Function1 {
    public final ForgotUsernameFragment fragment;

    public ForgotUsernameClickAction(ForgotUsernameFragment forgotUsernameFragment) {
        this.fragment = forgotUsernameFragment;
    }

    @Override
    public final Object invoke(Object view) {
        ((View) view).getClass();
        this.fragment.getViewModel().getNavigation().setValue(ForgotUsernameViewModel.Navigation.Close.INSTANCE);
        return Unit.INSTANCE;
    }
}
