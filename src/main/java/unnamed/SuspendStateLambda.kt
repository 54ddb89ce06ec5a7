/*
 * Suspends the caller after setting the owner's snapshot flag to true, and stores the continuation
 * on the owner for later resumption.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

class SuspendStateLambda(private val owner: Provider) {
    suspend operator fun invoke() = suspendCancellableCoroutine<Unit> { continuation ->
        owner.stateHolder.snapshotState.value = true
        owner.continuation = continuation
    }
}
