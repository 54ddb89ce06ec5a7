package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the LobbyRepository that ServiceBindings binds (kind 1). */
class LobbyRepositoryFactory(val kind: Int) : (Scope, ParametersHolder) -> LobbyRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): LobbyRepository = LobbyRepository()
}
