/*
 * Runnable that runs a deferred computation and hands its result or failure to a CompleterHolder,
 * unless a shared cancel flag was already set.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

public final class CallbackRunnable2 implements Runnable {
    public final AtomicBoolean cancelled;
    public final CompleterHolder callback;
    public final Function0 work;

    public CallbackRunnable2(AtomicBoolean atomicBoolean, CompleterHolder completerHolder, Function0 function0) {
        this.cancelled = atomicBoolean;
        this.callback = completerHolder;
        this.work = function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CompleterHolder completerHolder = this.callback;
        Function0 function0 = this.work;
        // The flag is read only once, before the work starts. Setting it later does not interrupt
        // the work, and a skipped run leaves the holder unset.
        if (this.cancelled.get()) {
            return;
        }
        try {
            completerHolder.set(function0.invoke());
        } catch (Throwable th) {
            completerHolder.setException(th);
        }
    }
}
