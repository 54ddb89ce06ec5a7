package unnamed;

import android.view.View;

import com.pelvevan.app.screens.auth.multiselect.login.LoginViewModel4;
import com.pelvevan.app.screens.auth.multiselect.login.SmartidFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click handler that closes the Smart-ID login screen.
 */
public final class SmartidLoginClickHandler implements Function1 {
    public final SmartidFragment fragment;

    public SmartidLoginClickHandler(SmartidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        // The clicked view is only checked for null.
        final View view = (View) o;
        view.getClass();
        // A Close navigation event is sent to the fragment's view model.
        fragment.getViewModel().navigationEvents.send(LoginViewModel4.Navigation.Close.INSTANCE);
        return Unit.INSTANCE;
    }
}
