/*
 * No-argument action that passes the captured registration method to the captured one-argument
 * callback and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackAction implements Function0 {

    public final Function1 callback;

    public final RegistrationMethod item;

    public CallbackAction(Function1 callback, RegistrationMethod item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.item);
        return Unit.INSTANCE;
    }
}
