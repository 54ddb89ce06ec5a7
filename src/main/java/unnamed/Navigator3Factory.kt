package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the Navigator3 that ServiceBindings binds (kind 1). */
internal class Navigator3Factory(val kind: Int) : (Scope, ParametersHolder) -> Navigator3 {
    override fun invoke(scope: Scope, params: ParametersHolder): Navigator3 = Navigator3(scope.get())
}
