/*
 * Passes each received Boolean on to postValueOnMain of the target FlowState.
 */
package unnamed

class BooleanInvoker(private val target: FlowState<Boolean>) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        target.postValueOnMain(value)
    }
}
