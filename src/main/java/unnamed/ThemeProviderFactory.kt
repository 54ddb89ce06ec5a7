package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the ThemeProvider that DependencyModuleInit registers. */
class ThemeProviderFactory(val kind: Int) : (Scope, ParametersHolder) -> ThemeProvider {
    override fun invoke(scope: Scope, params: ParametersHolder): ThemeProvider = ThemeProvider()
}
