package unnamed

// Runs the block against a state wrapper bound to the caller's coroutine context.
class ScopedCollectLambda(
    val block: suspend (StateProducerScope<Any?>) -> Unit,
    val flow: MutableState2<Any?>,
) : suspend (ScopeOwner) -> Unit {

    override suspend fun invoke(scope: ScopeOwner) {
        // A fresh wrapper per invocation ties the shared state to this caller's coroutine context.
        val newState = DelegatingMutableState(
            flow, scope.coroutineContext
        )
        block(newState)
    }
}
