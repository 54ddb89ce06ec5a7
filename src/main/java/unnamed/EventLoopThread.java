/*
 * Runs tasks one at a time on a single shared thread that exists only while work is pending. post
 * runs a task inline when the caller is already that thread and queues it otherwise. execute
 * creates the single-thread executor lazily and counts pending tasks under the class lock. When
 * the count falls back to zero, the executor is shut down and both the executor and eventThread
 * are cleared, so the next task starts a fresh thread.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class EventLoopThread extends Thread {
    public static final Logger logger = Logger.getLogger(EventLoopThread.class.getName());

    /**
     * Set by the thread factory and cleared at shutdown; it identifies the thread post runs tasks
     * inline on.
     */
    public static EventLoopThread eventThread;
    /**
     * Counts tasks submitted but not yet finished; it is read and changed only under the class
     * lock.
     */
    public static int pendingCount = 0;
    public static ExecutorService executor;

    public EventLoopThread(Runnable runnable) {
        super(runnable);
    }

    public static void post(Runnable runnable) {
        // Running inline avoids queuing a task behind the task that is calling post.
        if (Thread.currentThread() == eventThread) {
            runnable.run();
        } else {
            execute(runnable);
        }
    }

    public static void execute(final Runnable runnable) {
        Executor executor;

        synchronized (EventLoopThread.class) {
            // The count goes up under the same lock as shutdown, so a finishing task cannot shut
            // down an executor that a new task is about to use.
            pendingCount++;
            if (EventLoopThread.executor == null) {
                EventLoopThread.executor = Executors.newSingleThreadExecutor(threadFactory);
            }
            // The reference is copied so that submission happens outside the lock.
            executor = EventLoopThread.executor;
        }

        executor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            runnable.run();
                        } catch (Throwable t) {
                            // The exception is logged, then rethrown, so it still ends the task as
                            // a failure.
                            logger.log(Level.SEVERE, "Task threw exception", t);
                            throw t;
                        } finally {
                            // The executor is shut down once the last pending task has finished.
                            synchronized (EventLoopThread.class) {
                                // Example: with two tasks queued the count goes 2 to 1 to 0, and
                                // only the second finish shuts down.
                                if (--pendingCount == 0) {
                                    EventLoopThread.executor.shutdown();
                                    EventLoopThread.executor = null;
                                    eventThread = null;
                                }
                            }
                        }
                    }
                });
    }

    public static final ThreadFactory threadFactory = new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            // Recording the thread here lets post recognise it.
            eventThread = new EventLoopThread(runnable);
            eventThread.setName("EventThread");
            // The daemon flag is copied from the thread that triggers thread creation, which is
            // the one submitting the first task.
            eventThread.setDaemon(Thread.currentThread().isDaemon());
            return eventThread;
        }
    };
}
