/*
 * Turns a one-argument action into a no-argument function by binding one FormState when it is
 * built. Each invoke runs the action on it and returns Unit, dropping the action's own result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BoundInvoker implements Function0 {

    public final Function1 action;

    public final FormState argument;

    public BoundInvoker(Function1 action, FormState argument) {
        this.action = action;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        this.action.invoke(this.argument);
        return Unit.INSTANCE;
    }

}
