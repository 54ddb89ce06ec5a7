package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the session timer (CoroutineSettingsImpl) that DependencyModuleInit registers. */
class CoroutineSettingsFactory : (Scope, ParametersHolder) -> CoroutineSettingsImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): CoroutineSettingsImpl = CoroutineSettingsImpl()
}
