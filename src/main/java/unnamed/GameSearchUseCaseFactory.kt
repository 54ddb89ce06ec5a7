/*
 * A Koin definition function whose invoke returns a new GameSearchUseCase without reading the
 * scope or the parameters.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the GameSearchUseCase that ServiceBindings binds. */
class GameSearchUseCaseFactory : (Scope, ParametersHolder) -> GameSearchUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): GameSearchUseCase =
        GameSearchUseCase()
}
