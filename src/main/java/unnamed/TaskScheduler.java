/*
 * Contract to run tasks now or after a delay, with a timeout and a closed state.
 */
package unnamed;

import java.util.concurrent.Future;

public interface TaskScheduler {

    void setTimeout(long timeout);
    Future<?> submit(Runnable task);
    Future<?> schedule(Runnable task, long delay);
    boolean isClosed();
}
