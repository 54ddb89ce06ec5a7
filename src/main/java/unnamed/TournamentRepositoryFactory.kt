package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the TournamentRepository that ServiceBindings binds (kind 1). */
class TournamentRepositoryFactory(val kind: Int) :
    (Scope, ParametersHolder) -> TournamentRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): TournamentRepository =
        TournamentRepository()
}
