package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the StringProvider that ServiceBindings binds (kind 1). */
class StringProviderFactory(val kind: Int) : (Scope, ParametersHolder) -> StringProvider {
    override fun invoke(scope: Scope, params: ParametersHolder): StringProvider = StringProvider()
}
