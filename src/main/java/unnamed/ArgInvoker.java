/*
 * Zero-argument adapter that passes the ScreenState2 captured at construction to the stored
 * one-argument callback and returns Unit, discarding whatever the callback returns.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ArgInvoker implements Function0 {
    public final Function1 callback;
    public final ScreenState2 argument;

    public ArgInvoker(Function1 callback, ScreenState2 argument) {
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.argument);
        return Unit.INSTANCE;
    }
}
