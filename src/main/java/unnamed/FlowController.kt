/*
 * Contract for an object that can be reset and exposes a Long event flow.
 */
package unnamed

interface FlowController {
    fun reset()

    fun stateFlow(): MutableEventFlow<Long>
}
