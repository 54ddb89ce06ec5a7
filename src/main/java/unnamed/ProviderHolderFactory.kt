package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the ProviderHolder that ServiceBindings binds (kind 1), around the scope's
 * PaymentStateSource.
 */
internal class ProviderHolderFactory(val kind: Int) : (Scope, ParametersHolder) -> ProviderHolder {
    override fun invoke(scope: Scope, params: ParametersHolder): ProviderHolder =
        ProviderHolder(scope.get())
}
