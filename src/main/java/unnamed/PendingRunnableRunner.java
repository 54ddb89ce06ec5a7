/*
 * Runs the holder's pending runnable, if one is set, and then clears it.
 */
package unnamed;

public final class PendingRunnableRunner implements Runnable {
    public final ComponentHost.PendingRunnableExecutor $holder;

    public PendingRunnableRunner(ComponentHost.PendingRunnableExecutor holder) {
        this.$holder = holder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Runnable runnable = this.$holder.pendingRunnable;
        if (runnable != null) {
            runnable.run();
            // The runnable is cleared only after run returns, so it stays pending if run throws.
            this.$holder.pendingRunnable = null;
        }
    }
}
