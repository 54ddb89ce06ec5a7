/*
 * Releases a resource by its kind. An AutoCloseable is closed, an ExecutorService other than the
 * common ForkJoinPool is shut down and awaited, and a TypedArray is recycled. Anything else,
 * including null, ends in IllegalArgumentException.
 */
package unnamed;

import android.content.res.TypedArray;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class Closer {

    public static void closeQuietly(AutoCloseable autoCloseable)
            throws Exception {
        if (autoCloseable instanceof AutoCloseable) {
            autoCloseable.close();
        } else if (autoCloseable instanceof ExecutorService) {
            ExecutorService executorService = (ExecutorService) autoCloseable;
            // The common pool is skipped and left running.
            if (executorService != ForkJoinPool.commonPool()) {
                boolean shutdownNowCalled = false;
                boolean isTerminated = executorService.isTerminated();
                if (!isTerminated) {
                    executorService.shutdown();
                    boolean wasInterrupted = false;
                    do {
                        try {
                            // Waits in one-day slices, and the loop only ends once isTerminated is
                            // true, so the caller blocks until every task has finished.
                            isTerminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                            // The first interrupt escalates to shutdownNow to cancel running
                            // tasks; later interrupts are only recorded, and waiting goes on.
                            if (!shutdownNowCalled) {
                                shutdownNowCalled = true;
                                executorService.shutdownNow();
                            }
                            wasInterrupted = true;
                        }
                    } while (!isTerminated);
                    if (wasInterrupted) {
                        // Restores the interrupt status that the catch swallowed, so callers still
                        // see it after the wait.
                        Thread.currentThread().interrupt();
                    }
                }
            }
        } else if (autoCloseable instanceof TypedArray) {
            ((TypedArray) autoCloseable).recycle();
        } else {
            Errors.throwIllegal();
        }
    }
}
