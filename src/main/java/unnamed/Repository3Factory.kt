package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the Repository3 that ServiceBindings binds (kind 1). */
class Repository3Factory(val kind: Int) : (Scope, ParametersHolder) -> Repository3 {
    override fun invoke(scope: Scope, params: ParametersHolder): Repository3 = Repository3()
}
