package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the MenuRepository that ServiceBindings binds (kind 2). */
class MenuRepositoryFactory(val kind: Int) : (Scope, ParametersHolder) -> MenuRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): MenuRepository = MenuRepository()
}
