/*
 * Calls a one-argument callback with a value picked by kind and always returns Unit. Kind 0 passes
 * DisclaimerAction.DismissAction.INSTANCE; any other kind, such as 1 or -1, passes the string "4".
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalInvoker implements Function0 {

    public final int kind;

    public final Function1 callback;

    public ConditionalInvoker(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                this.callback.invoke(DisclaimerAction.DismissAction.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                this.callback.invoke("4");
                return Unit.INSTANCE;
            }
        }
    }

}
