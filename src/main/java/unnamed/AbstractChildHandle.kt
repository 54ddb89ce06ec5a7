/*
 * Base for handlers attached to a job; subclasses supply cancellation handling, and dispose()
 * unregisters the handler from the job it holds.
 */
package unnamed

abstract class AbstractChildHandle : AbstractTask(), Disposable, JobOwner {
    open val parent: JobRef get() = job

    final override val isActive: Boolean get() = true

    final override val list: AlwaysActiveJob? get() = null

    /**
     * Must be assigned before dispose(), parent or toString() run, or they throw.
     */
    lateinit var job: JobCore

    final override fun dispose() {
        job.removeHandler(this)
    }

    abstract fun onCancelled(cause: Throwable?)

    abstract fun isCancellable(): Boolean

    final override fun toString(): String = "${javaClass.simpleName}@${hexAddressOf(this)}[job@${hexAddressOf(job)}]"
}
