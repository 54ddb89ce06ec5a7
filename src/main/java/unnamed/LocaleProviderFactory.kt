package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the LocaleProvider that ServiceBindings binds (kind 1). */
class LocaleProviderFactory(val kind: Int) : (Scope, ParametersHolder) -> LocaleProvider {
    override fun invoke(scope: Scope, params: ParametersHolder): LocaleProvider = LocaleProvider()
}
