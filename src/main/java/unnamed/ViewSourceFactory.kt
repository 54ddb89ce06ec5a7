package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import stubs.push.PushSdk

/** Builds the ViewSource that DependencyModuleInit registers: the push SDK (its stand-in). */
class ViewSourceFactory(val kind: Int) : (Scope, ParametersHolder) -> ViewSource {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewSource = PushSdk()
}
