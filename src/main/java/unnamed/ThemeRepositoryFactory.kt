package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the ThemeRepository that ServiceBindings binds (kind 1). */
class ThemeRepositoryFactory(val kind: Int) : (Scope, ParametersHolder) -> ThemeRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): ThemeRepository = ThemeRepository()
}
