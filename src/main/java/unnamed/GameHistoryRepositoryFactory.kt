/*
 * A Koin definition function: each invoke returns a new GameHistoryRepository, taking nothing from
 * the scope or the parameters.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the GameHistoryRepository that ServiceBindings binds. */
class GameHistoryRepositoryFactory : (Scope, ParametersHolder) -> GameHistoryRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): GameHistoryRepository =
        GameHistoryRepository()
}
