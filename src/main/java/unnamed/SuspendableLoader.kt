/*
 * Contract that pairs a suspending load with a non-suspending release.
 */
package unnamed

interface SuspendableLoader {
    suspend fun load()
    fun release()
}
