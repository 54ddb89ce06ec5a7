/*
 * Runs RetryFlow through RetryHelper.retry with the given number of retries; scale is read once
 * from the owner's state before retrying starts.
 */
package unnamed

class RetryFlowCoroutine(
    private val owner: LazyListController,
    private val retries: Int,
) {

    suspend fun run(flowBuilder: CoroutineScopeHolder2) {
        val scale = owner.state.value.scale
        RetryHelper.retry(
            block = RetryFlow(flowBuilder, owner),
            retries = retries,
            raw = 100,
            linear = scale,
        )
    }
}
