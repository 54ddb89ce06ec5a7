package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** [RegisterViewModel]'s token loading as the block it launches; [completion] is the caller's continuation, none at the start. */
class LoadTokenContinuation(
    private val owner: RegisterViewModel,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Stores the loaded token on the owner for later use.
        owner.pendingValue = owner.uiConfig.loadToken()
    }
}
