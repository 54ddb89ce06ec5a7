package unnamed;

import android.view.View;

import com.pelvevan.app.screens.auth.multiselect.login.LoginSelectionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click listener for the login-selection screen that records the click time in the view model's
 * tracker.
 */
public final class LoginSelectionClickHandler implements Function1 {
    public final LoginSelectionFragment fragment;

    public LoginSelectionClickHandler(LoginSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object view) {
        ((View) view).getClass();
        // The timestamp is wall-clock milliseconds, so it moves if the device clock changes.
        this.fragment.getViewModel().clickTracker.recordClick(System.currentTimeMillis());
        return Unit.INSTANCE;
    }
}
