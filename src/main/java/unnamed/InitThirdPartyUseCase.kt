package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf

/**
 * Starts the brand's third-party service with the id and key of its configuration. No such
 * service is part of this build, so there is nothing to start and the splash goes on at once; a start
 * that failed would reach the splash as [ThirdPartyInitFailureHandler]'s error.
 */
class InitThirdPartyUseCase {
    fun execute(id: String, key: String): Flow<Unit> = flowOf(Unit).catch { ThirdPartyInitFailureHandler()(this, it) }
}
