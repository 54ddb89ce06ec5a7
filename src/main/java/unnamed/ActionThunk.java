/*
 * Adapts a stored Kotlin function to a no-argument call that always returns Unit and discards the
 * function's own result. Mode 0 calls it as a Function0, and any other mode calls it as a
 * Function1 with PinAction.Back.INSTANCE.
 */
package unnamed;

import com.pelvevan.app.screens.pin.PinAction;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionThunk implements Function0 {
    public final int mode;
    public final Function function;

    public ActionThunk(Function function, int mode) {
        this.mode = mode;
        this.function = function;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ((Function0) this.function).invoke();
                return Unit.INSTANCE;
            default:
                ((Function1) this.function).invoke(PinAction.Back.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
