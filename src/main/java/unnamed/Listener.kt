/*
 * A NodeLifecycle that also receives NodeEvent values through onEvent.
 */
package unnamed

interface Listener : NodeLifecycle {
    fun onEvent(event: NodeEvent)
}
