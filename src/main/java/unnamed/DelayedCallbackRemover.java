/*
 * Cancels a pending callback. When invoked, it removes the captured callback from the owner's
 * handler and ignores the Throwable it is given, so removal happens whatever the cause.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DelayedCallbackRemover implements Function1 {
    public final CoroutineContextType owner;
    public final DelayedCallback callback;

    public DelayedCallbackRemover(CoroutineContextType owner, DelayedCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p0) {
        Throwable th = (Throwable) p0;
        this.owner.handler.removeCallbacks(this.callback);
        return Unit.INSTANCE;
    }
}
