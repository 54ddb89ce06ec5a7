/*
 * Answers whether the given flow command is anything other than START.
 */
package unnamed

class StartStateCoroutine {
    suspend operator fun invoke(value: Any?): Boolean {
        // The cast throws ClassCastException when value is not a FlowCommand.
        return value as FlowCommand != FlowCommand.START
    }
}
