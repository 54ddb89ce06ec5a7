package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the InviteLinkBuilder that ServiceBindings binds (kind 1). */
class InviteLinkBuilderFactory(val kind: Int) : (Scope, ParametersHolder) -> InviteLinkBuilder {
    override fun invoke(scope: Scope, params: ParametersHolder): InviteLinkBuilder =
        InviteLinkBuilder()
}
