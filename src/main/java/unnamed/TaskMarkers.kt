/*
 * Holds two Symbol markers, REMOVED_TASK and CLOSED_EMPTY, as shared static fields.
 */
package unnamed

object TaskMarkers {
    @JvmField
    val removedTask = Symbol("REMOVED_TASK")

    @JvmField
    val closedEmpty = Symbol("CLOSED_EMPTY")
}
