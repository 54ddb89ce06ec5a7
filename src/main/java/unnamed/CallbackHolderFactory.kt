package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the CallbackHolder that ServiceBindings binds (kind 2), around the scope's
 * AccountRepository.
 */
class CallbackHolderFactory(val kind: Int) : (Scope, ParametersHolder) -> CallbackHolder {
    override fun invoke(scope: Scope, params: ParametersHolder): CallbackHolder =
        CallbackHolder(scope.get())
}
