/*
 * Binds one PaymentMethodItem to a one-argument callback so that it can be used as a no-argument
 * action; every invoke passes the same stored item.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredCallback implements Function0 {
    public final Function1 callback;
    public final PaymentMethodItem value;

    public DeferredCallback(Function1 callback, PaymentMethodItem paymentMethodItem) {
        this.callback = callback;
        this.value = paymentMethodItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.callback.invoke(this.value);
        return Unit.INSTANCE;
    }
}
