/*
 * Runs a ThrowingAction at most once per run() call unless a shared cancel flag is set. It reports
 * the outcome to a CompleterHolder: a normal finish completes it with null, and anything thrown
 * completes it exceptionally.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CompletableRunnable implements Runnable {
    public final AtomicBoolean cancelled;
    public final CompleterHolder callback;
    public final ThrowingAction action;

    @Override
    public final void run() {
        CompletableRunnable self = this;
        CompleterHolder completer = self.callback;
        ThrowingAction action = self.action;
        AtomicBoolean cancelled = self.cancelled;
        // The flag is read once, before the action starts, so setting it later does not stop a
        // running action. A cancelled run never touches the completer.
        boolean isCancelled = cancelled.get();
        if (isCancelled) {
            return;
        }
        try {
            action.invoke();
            completer.complete(null);
        } catch (Throwable e) {
            completer.completeExceptionally(e);
        }
    }

    public CompletableRunnable(AtomicBoolean cancelled, CompleterHolder completer, ThrowingAction action) {
        this.cancelled = cancelled;
        this.callback = completer;
        this.action = action;
    }
}
