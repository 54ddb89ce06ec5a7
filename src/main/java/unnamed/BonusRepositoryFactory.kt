package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the BonusRepository that ServiceBindings binds (kind 2), from the scope's BonusApi. */
class BonusRepositoryFactory(val kind: Int) : (Scope, ParametersHolder) -> BonusRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): BonusRepository =
        BonusRepository(scope.get())
}
