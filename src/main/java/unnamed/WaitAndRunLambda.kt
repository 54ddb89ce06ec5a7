package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Runs the owner's block with an emitter bound to the current coroutine context,
 * then invokes the owner's completion callback.
 */
class WaitAndRunLambda(
    val owner: StateOwner<Any?>
) {
    /**
     * The emitter captures this scope's context, so emissions run within this coroutine.
     */
    suspend fun CoroutineScope.run() {
        // Emitter that forwards to the owner's target within this scope's context
        val callback = FlowEmitter2(owner.target, this.coroutineContext)

        // onComplete runs only if block returns normally; an exception skips it.
        owner.block(callback)

        // Called once the block has returned
        owner.onComplete()
    }
}
