/*
 * When invoked, runs a CancelWorkRunnable for the given id on the runner's foreground processor,
 * wrapped in ImageLoaderInitializer with stop reason 1. It then passes the tracker, processor and
 * schedulers to WorkStatusUpdater.
 */
package unnamed

import java.util.UUID

class CancelWorkLambda(
    private val runner: WorkRunner,
    private val id: UUID
) : Function0<Unit> {
    override fun invoke() {
        val foregroundProcessor = runner.foregroundProcessor
        val operationsTracker = runner.operationsTracker
        val stopReason = 1
        val processingRunnable = CancelWorkRunnable(runner, id)
        runner.foregroundProcessor.execute(ImageLoaderInitializer(processingRunnable, stopReason))
        WorkStatusUpdater.update(
            operationsTracker,
            foregroundProcessor,
            runner.schedulers
        )
    }
}
