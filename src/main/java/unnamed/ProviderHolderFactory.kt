package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the holder of the scope's PaymentStateSource that ServiceBindings binds (kind 1), as
 * StateHolder4, the name the registration's credentials screen asks for.
 */
internal class ProviderHolderFactory(val kind: Int) : (Scope, ParametersHolder) -> StateHolder4 {
    override fun invoke(scope: Scope, params: ParametersHolder): StateHolder4 =
        StateHolder4(scope.get())
}
