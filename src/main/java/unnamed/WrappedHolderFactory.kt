package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the WrappedHolder that ServiceBindings binds (kind 1), around the scope's
 * WithdrawalRepository.
 */
class WrappedHolderFactory(val kind: Int) : (Scope, ParametersHolder) -> WrappedHolder {
    override fun invoke(scope: Scope, params: ParametersHolder): WrappedHolder =
        WrappedHolder(scope.get())
}
