/*
 * Supplies parameters from the PinFragment's navigation arguments. Each invoke reads navArgs
 * afresh and wraps its viewState with ParameterLists.asList.
 */
package unnamed;

import com.pelvevan.app.screens.pin.PinFragment;

import kotlin.jvm.functions.Function0;

public final class PinStateProvider implements Function0 {
    public final PinFragment this$0;

    public PinStateProvider(PinFragment pinFragment) {
        this.this$0 = pinFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ParameterLists.asList(((PinNavArgs) this.this$0.navArgs.getValue()).viewState);
    }
}
