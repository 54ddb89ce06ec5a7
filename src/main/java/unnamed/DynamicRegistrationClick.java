/*
 * No-argument callback bound to a DynamicRegistrationFragment. Each invoke looks up the view model
 * through getViewModel at call time rather than holding it from construction.
 */
package unnamed;

import com.pelvevan.app.screens.auth.dynamicregistration.DynamicRegistrationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Close action for dynamic registration; it hands UiAction.Close to the view model.
 */
public final class DynamicRegistrationClick implements Function0 {
    public final DynamicRegistrationFragment fragment;

    public DynamicRegistrationClick(DynamicRegistrationFragment dynamicRegistrationFragment) {
        this.fragment = dynamicRegistrationFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.fragment.getViewModel().handleUiAction(UiAction.Close.INSTANCE);
        return Unit.INSTANCE;
    }
}
