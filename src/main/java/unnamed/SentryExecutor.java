/*
 * Runs submitted and delayed tasks on one daemon thread of a single-threaded scheduled executor.
 * setTimeout shuts that executor down and waits up to the given milliseconds, and isClosed reports
 * whether it is shut down. Both hold the token from scopeLock.a() while they run and close it on
 * every path. schedule and submit skip that token, and after shutdown the executor rejects new
 * work.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class SentryExecutor implements TaskScheduler {
    public final io.sentry.util.a scopeLock;
    public final ScheduledExecutorService executor;

    public static final class SentryThreadFactory implements ThreadFactory {
        /**
         * Suffix for the next thread name. It starts at 0, so the first thread is
         * SentryExecutorServiceThreadFactory-0, and it is read and bumped only inside newThread.
         */
        public int threadCount;

        @Override
        public final Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "SentryExecutorServiceThreadFactory-" + this.threadCount);
            this.threadCount = this.threadCount + 1;
            // Daemon threads do not keep the JVM running when other threads finish.
            thread.setDaemon(true);
            return thread;
        }
    }

    public SentryExecutor() {
        ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor(new SentryThreadFactory());
        this.scopeLock = new io.sentry.util.a();
        this.executor = service;
    }

    @Override
    public final void setTimeout(long timeoutMillis) {
        ScheduledExecutorService scheduledExecutorService = this.executor;
        io.sentry.util.a.a_2 token = this.scopeLock.a();
        try {
            if (!scheduledExecutorService.isShutdown()) {
                scheduledExecutorService.shutdown();
                try {
                    // Running tasks get up to timeoutMillis to finish, after which shutdownNow
                    // interrupts them. An interrupt during the wait does the same and then
                    // restores the caller's interrupt flag.
                    if (!scheduledExecutorService.awaitTermination(timeoutMillis, TimeUnit.MILLISECONDS)) {
                        scheduledExecutorService.shutdownNow();
                    }
                } catch (InterruptedException unused) {
                    scheduledExecutorService.shutdownNow();
                    Thread.currentThread().interrupt();
                }
            }
        } catch (Throwable th) {
            try {
                // A failure in close is attached to the original throwable as suppressed, so the
                // first error is the one rethrown.
                token.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        token.close();
    }

    @Override
    public final boolean isClosed() {
        io.sentry.util.a.a_2 token = this.scopeLock.a();
        boolean isShutdown;
        try {
            isShutdown = this.executor.isShutdown();
        } catch (Throwable th) {
            try {
                token.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        token.close();
        return isShutdown;
    }

    @Override
    public final Future<?> schedule(Runnable runnable, long delayMillis) {
        return this.executor.schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
    }

    @Override
    public final Future<?> submit(Runnable runnable) {
        return this.executor.submit(runnable);
    }
}
