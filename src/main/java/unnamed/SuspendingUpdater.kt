/*
 * Update target that also offers a suspending runSuspend with an untyped result.
 */
package unnamed

interface SuspendingUpdater : UpdateTarget {
    suspend fun runSuspend(): Any?
}
