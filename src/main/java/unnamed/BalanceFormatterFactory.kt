package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the BalanceFormatter that ServiceBindings binds (kind 2). */
class BalanceFormatterFactory(val kind: Int) : (Scope, ParametersHolder) -> BalanceFormatter {
    override fun invoke(scope: Scope, params: ParametersHolder): BalanceFormatter =
        BalanceFormatter()
}
