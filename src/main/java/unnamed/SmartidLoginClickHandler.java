/*
 * Click callback for the Smart-ID screen: each call fetches the fragment's view model again and
 * sets its navigation events to the Navigation.Close singleton, then returns Unit.
 */
package unnamed;

import com.pelvevan.app.screens.auth.multiselect.login.LoginViewModel4;
import com.pelvevan.app.screens.auth.multiselect.login.SmartidFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SmartidLoginClickHandler implements Function0<Unit> {
    public final SmartidFragment fragment;

    public SmartidLoginClickHandler(SmartidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        fragment.getViewModel().getNavigationEvents().setValue(LoginViewModel4.Navigation.Close.INSTANCE);
        return Unit.INSTANCE;
    }
}
