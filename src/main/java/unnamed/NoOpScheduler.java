/*
 * A TaskScheduler that never runs the Runnables it is given. schedule and submit return new
 * FutureTasks around an EmptyCallable that nobody starts, so those futures never complete by
 * themselves. isClosed always returns false, and setTimeout ignores its value.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public final class NoOpScheduler implements TaskScheduler {
    public static final NoOpScheduler INSTANCE;

    @Override
    public final Future schedule(Runnable r, long delay) {
        EmptyCallable g = new EmptyCallable();
        return new FutureTask(g);
    }

    @Override
    public final boolean isClosed() {
        return false;
    }

    @Override
    public final Future submit(Runnable r) {
        EmptyCallable g = new EmptyCallable();
        return new FutureTask(g);
    }

    @Override
    public final void setTimeout(long j) {
    }

    static {
        NoOpScheduler inst = new NoOpScheduler();
        INSTANCE = inst;
    }
}
