/*
 * Adapts an Android Handler to Executor by posting each task to it.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        // getClass rejects a null handler, or a null runnable in execute, with a
        // NullPointerException up front.
        handler.getClass();
        this.handler = handler;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        runnable.getClass();
        // Handler.post returns false when its looper is exiting, and the task is then refused with
        // RejectedExecutionException instead of being dropped silently.
        if (this.handler.post(runnable)) {
            return;
        }
        throw new RejectedExecutionException(this.handler + " is shutting down");
    }
}
