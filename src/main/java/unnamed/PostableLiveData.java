package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Adds a way to post a value to the main thread, with pending writes merged into one.
 */
public class PostableLiveData<T> extends androidx.lifecycle.n<T> {
    public PostableLiveData() {
    }

    public PostableLiveData(Object value) {
        super(value);
    }

    /**
     * Only the first write while nothing is pending posts a task. Later writes before it runs
     * replace the value, and the task delivers the latest one.
     */
    public void postValueOnMain(T value) {
        boolean postTask;
        synchronized (this.a) {
            // The pending slot is compared with the sentinel k while the lock is held, so only one
            // caller sees it as empty.
            postTask = this.f == androidx.lifecycle.n.k;
            this.f = value;
        }
        if (postTask) {
            TaskExecutor executor = TaskExecutor.getInstance();
            Runnable runnable = this.j;
            MainThreadExecutor delegate = executor.delegate;
            // The main-thread handler is created lazily, once.
            if (delegate.mainHandler == null) {
                synchronized (delegate.lock) {
                    // Checked again under the lock so two threads cannot both create the handler.
                    if (delegate.mainHandler == null) {
                        delegate.mainHandler = Handler.createAsync(Looper.getMainLooper());
                    }
                }
            }
            delegate.mainHandler.post(runnable);
        }
    }
}
