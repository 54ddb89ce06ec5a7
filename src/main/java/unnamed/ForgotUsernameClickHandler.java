package unnamed;

import android.view.View;

import com.pelvevan.app.common.views.StateButton;
import com.pelvevan.app.screens.auth.forgotusername.ForgotUsernameFragment;
import com.pelvevan.app.screens.auth.forgotusername.ResendTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ForgotUsernameClickHandler implements Function1 {
    public final ForgotUsernameFragment fragment;

    public ForgotUsernameClickHandler(ForgotUsernameFragment forgotUsernameFragment) {
        this.fragment = forgotUsernameFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        view.getClass();
        ForgotUsernameFragment forgotUsernameFragment = this.fragment;
        // Submits first, then checks the address. Only a valid one disables the button and
        // starts the resend timer. The clicked view must be a StateButton.
        forgotUsernameFragment.getViewModel().submit();
        if (forgotUsernameFragment.getViewModel().getEmailValidationState().getValue() instanceof ValidationResult.NavigationSuccess) {
            StateButton stateButton = (StateButton) view;
            stateButton.setState(StateButton.State.DISABLED);
            new ResendTimer(stateButton).start();
        }
        return Unit.INSTANCE;
    }
}
