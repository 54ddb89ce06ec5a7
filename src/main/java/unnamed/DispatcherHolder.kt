/*
 * Holds one TaskDispatcher as a read-only property and has no other behaviour.
 */
package unnamed

internal class DispatcherHolder(
    val dispatcher: TaskDispatcher
)
