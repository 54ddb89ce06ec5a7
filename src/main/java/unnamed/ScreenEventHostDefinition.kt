package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the ScreenEventHost that AppModuleDefinitions registers; it has no dependencies. */
class ScreenEventHostDefinition(val kind: Int) : (Scope, ParametersHolder) -> ScreenEventHost {
    override fun invoke(scope: Scope, params: ParametersHolder): ScreenEventHost = ScreenEventHost()
}
