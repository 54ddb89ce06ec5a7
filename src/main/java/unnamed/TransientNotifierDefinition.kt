package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the TransientNotifier that DependencyModule registers. */
class TransientNotifierDefinition(val kind: Int, val kind2: Int) : (Scope, ParametersHolder) -> TransientNotifier {
    override fun invoke(scope: Scope, params: ParametersHolder): TransientNotifier =
        TransientNotifier()
}
