/*
 * Callback that, when invoked, either sends RetryEvent to the fragment's view model or sends null
 * through its navigation channel, chosen by a flag captured at construction.
 */
package unnamed;

import com.pelvevan.app.screens.auth.dynamicregistration.DynamicRegistrationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DynamicRegistrationLambda implements Function0 {
    public final DynamicRegistrationFragment fragment;
    public final boolean resultOk;

    public DynamicRegistrationLambda(boolean z, DynamicRegistrationFragment dynamicRegistrationFragment) {
        this.resultOk = z;
        this.fragment = dynamicRegistrationFragment;
    }

    @Override
    public final Object invoke() {
        if (this.resultOk) {
            this.fragment.getViewModel().onEvent(DynamicRegistrationEvent.RetryEvent.instance);
        } else {
            // This branch writes to the view model's navigation field directly instead of going
            // through onEvent.
            this.fragment.getViewModel().navigation.send(null);
        }
        return Unit.INSTANCE;
    }
}
