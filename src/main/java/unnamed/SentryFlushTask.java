/*
 * Runnable that reads the shutdown timeout in milliseconds from the object hub.e() returns and
 * hands it to the TaskScheduler through setTimeout.
 */
package unnamed;

public final class SentryFlushTask implements Runnable {

    public final io.sentry.l hub;
    public final TaskScheduler flusher;

    public SentryFlushTask(io.sentry.l hub, TaskScheduler flusher) {
        this.hub = hub;
        this.flusher = flusher;
    }

    @Override
    public final void run() {
        long shutdownTimeout = hub.e().getShutdownTimeoutMillis();
        flusher.setTimeout(shutdownTimeout);
    }
}
