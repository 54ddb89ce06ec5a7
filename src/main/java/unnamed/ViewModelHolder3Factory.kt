package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the ViewModelHolder3 that ServiceBindings binds (kind 1), around the scope's
 * AccountRepository.
 */
class ViewModelHolder3Factory(val kind: Int) : (Scope, ParametersHolder) -> ViewModelHolder3 {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModelHolder3 =
        ViewModelHolder3(scope.get())
}
