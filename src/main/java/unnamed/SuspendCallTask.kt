/*
 * Ties an optional StateOwner's jobs to this task's lifecycle. Activating cancels any pending
 * cancel job and launches a run job if none exists. Deactivating launches a cancel job on the
 * immediate dispatcher.
 */
package unnamed

internal class SuspendCallTask<T>(): TaskBase<T>() {
    var task: StateOwner<T>? = null

    override fun activate() {
        super.activate()
        task?.let {
            it.cancelJob?.cancel(null)
            it.cancelJob = null
            // Because runJob is checked first, reactivating after a deactivation keeps the
            // existing run job instead of starting a second one.
            if (it.runJob == null) {
                it.runJob = Globals.launch(it.scope, null, null, StartBlock(it, null), 3)
            }

        }
    }

    override fun deactivate() {
        super.deactivate()
        task?.let {
            if (it.cancelJob == null) {
                it.cancelJob = Globals.launch(
                    it.scope,
                    Defaults.dispatcher.immediate(),
                    null,
                    RunBlock(it, null),
                    2
                )
            } else {
                Logger2.error("Cancel call cannot happen without a maybeRun")
            }

        }
    }

    suspend fun finish() {
    }


}
