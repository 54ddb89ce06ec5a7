package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the SourceHolder6 that ServiceBindings binds (kind 2). */
class SourceHolder6Factory(val kind: Int) : (Scope, ParametersHolder) -> SourceHolder6 {
    override fun invoke(scope: Scope, params: ParametersHolder): SourceHolder6 = SourceHolder6()
}
