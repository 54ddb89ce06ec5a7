/*
 * Fires the view model's refresh event with Unit each time it is invoked, whatever value is passed
 * in.
 */
package unnamed

class NotifyFlowLambda(
    private val viewModel: HomeViewModel,
) {
    suspend fun invoke(enabled: Boolean) {
        viewModel.refreshEvent.call(Unit)
    }
}
