/*
 * Runnable that hands a ContextBackgroundTask for its context to a freshly created executor, so
 * the task runs off the calling thread.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AsyncExecutorRunnable implements Runnable {
    public final Context context;

    public AsyncExecutorRunnable(Context context) {
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // With zero core threads, zero keep-alive and an unbounded queue, the single worker ends
        // once the queue is empty; a new executor is made on every run.
        new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new ContextBackgroundTask(this.context));
    }
}
