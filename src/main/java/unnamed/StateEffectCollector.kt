/*
 * Reacts to each AuthState. Authorized launches an error-handled coroutine on the owner's request
 * channel. Unauthorized resets the channel and the scope, then emits null to stateFlow.
 */
package unnamed

class StateEffectCollector(
    private val owner: FlowRepository
) : suspend (AuthState) -> Unit {
    override suspend fun invoke(state: AuthState) {
        val channel = owner.requestChannel
        when (state) {
            is Authorized -> {
                CoroutineBuilders.launch(channel, null, null, ErrorHandlerCoroutine(owner, null), 3)
            }
            Unauthorized -> {
                channel.reset()
                owner.scope.reset()
                owner.stateFlow.emit(null)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
