/*
 * Contract for running a PendingAction after a delay in milliseconds, returning Any?.
 */
package unnamed

interface DelayedAction {
    fun runAfterDelay(timeMillis: Long, action: PendingAction): Any?
}
