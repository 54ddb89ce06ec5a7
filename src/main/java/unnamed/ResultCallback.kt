/*
 * Passes each result first to the state holder's addValue, then to the listener when one is set.
 */
package unnamed

internal class ResultCallback(
    private val viewModel: StateHolder2,
    private val callback: ResultListener<Any?>?
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        viewModel.addValue(result)
        callback?.onResult(result)
    }
}
