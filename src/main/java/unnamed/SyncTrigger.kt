/*
 * Interface with a single release operation and no other members.
 */
package unnamed

interface SyncTrigger {
    fun release()
}
