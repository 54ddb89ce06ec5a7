package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the CurrencyFormatter that ServiceBindings binds (kind 1) and DependencyModuleInit keeps
 * as one instance (kind 0).
 */
class CurrencyFormatterFactory(val kind: Int) : (Scope, ParametersHolder) -> CurrencyFormatter {
    override fun invoke(scope: Scope, params: ParametersHolder): CurrencyFormatter =
        CurrencyFormatter()
}
