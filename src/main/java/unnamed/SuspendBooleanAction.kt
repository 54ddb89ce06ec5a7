/*
 * A suspending action that takes a Boolean state and returns any result.
 */
package unnamed

interface SuspendBooleanAction {
    suspend fun run(state: Boolean): Any?
}
