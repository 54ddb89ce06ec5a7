/*
 * Queued task that runs its wrapped Runnable. toString renders it as Task[simple class
 * name@identity hex, id, Blocking or Non-blocking], taking id and blocking from QueuedTask.
 */
package unnamed

internal class DispatchTask(
    @JvmField val block: Runnable,
    submissionTime: Long,
    blocking: Boolean
) : QueuedTask(submissionTime, blocking) {
    override fun run() {
        block.run()
    }

    override fun toString(): String {
        val currentRunnable = StringBuilder("Task[").append(block.javaClass.simpleName)
            .append('@')
        currentRunnable.append(IdentityStrings.identityHex(block))
        val runnableClass = StringBuilder(currentRunnable)
            .append(", ")
            .append(id)
            .append(", ")
        runnableClass.append(if (blocking) "Blocking" else "Non-blocking")
        val res = runnableClass.append(']')
        val sb = res.toString()
        return sb
    }
}
