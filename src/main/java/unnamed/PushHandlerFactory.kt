package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import stubs.push.PushSdk

/** Builds the PushHandler that DependencyModuleInit registers: the push SDK (its stand-in). */
class PushHandlerFactory(val kind: Int) : (Scope, ParametersHolder) -> PushHandler {
    override fun invoke(scope: Scope, params: ParametersHolder): PushHandler = PushSdk()
}
