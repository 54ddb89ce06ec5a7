package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the AccountReference that ServiceBindings binds (kind 1). */
class AccountReferenceFactory(val kind: Int) : (Scope, ParametersHolder) -> AccountReference {
    override fun invoke(scope: Scope, params: ParametersHolder): AccountReference =
        AccountReference()
}
