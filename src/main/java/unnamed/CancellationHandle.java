/*
 * Cancels at most once. The first cancel() marks the handle cancelled and running under the lock.
 * Outside the lock it runs the handle's cancelAction, or, if that is null, calls
 * cancellable.cancel() and then onCancelled. Finally, even if a callback throws, it clears running
 * and wakes every thread waiting on this object.
 */
package unnamed;

@Deprecated
public final class CancellationHandle {

    public boolean cancelled;
    public Handle handle;
    public boolean running;

    public final void cancel() {
        Handle h;
        synchronized(this) {
            if (this.cancelled) {
                return;
            }

            this.cancelled = true;
            this.running = true;
            h = this.handle;
        }

        try {
            if (h != null) {
                Runnable runnable = h.cancelAction;
                if (runnable != null) {
                    runnable.run();
                }
                else {
                    Cancellable cancellable = h.cancellable;
                    cancellable.cancel();
                    h.onCancelled.run();
                }
            }
        } finally {
            synchronized(this) {
                this.running = false;
                this.notifyAll();
            }
        }

    }
}
