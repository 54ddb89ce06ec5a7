/*
 * Binds a string argument to a one-argument action, giving a no-argument function that calls the
 * action with that string and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringInvokeAction implements Function0 {
    public final Function1 action;
    public final String argument;

    /**
     * The constructor takes the string first and the action second, the reverse of the field
     * order.
     */
    public StringInvokeAction(String arg, Function1 action) {
        this.action = action;
        this.argument = arg;
    }

    @Override
    public final Object invoke() {
        this.action.invoke(this.argument);
        return Unit.INSTANCE;
    }
}
