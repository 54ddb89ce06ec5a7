package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * What JobDescriptionEditStrategy.handleRequest runs in its scope: the player's job and employer,
 * loaded side by side, as the job form's prefill.
 */
class ContextHolderTask(
    private val holder: ContextHolder3,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> SessionDeps? {
    override suspend fun invoke(scope: CoroutineScope): SessionDeps {
        val job = scope.async { holder.repository.getUserInfo() }
        val employer = scope.async { holder.repository.getEmployerInfo() }
        return SessionDeps(job.await(), employer.await())
    }
}
