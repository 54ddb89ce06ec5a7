package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the ObservableFlagHolder that DependencyModuleInit registers as ScopeProvider and ChangeListener. */
class ScopeProviderFactory : (Scope, ParametersHolder) -> ObservableFlagHolder {
    override fun invoke(scope: Scope, params: ParametersHolder): ObservableFlagHolder = ObservableFlagHolder()
}
