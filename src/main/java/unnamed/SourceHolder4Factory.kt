package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the SourceHolder4 that ServiceBindings binds (kind 1) around the scope's PersonalApi. */
class SourceHolder4Factory(val kind: Int) : (Scope, ParametersHolder) -> SourceHolder4 {
    override fun invoke(scope: Scope, params: ParametersHolder): SourceHolder4 = SourceHolder4(scope.get())
}
