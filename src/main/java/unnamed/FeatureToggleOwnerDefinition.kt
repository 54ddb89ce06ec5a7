package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [FeatureToggleOwner] (the language screen's view model) in AppModuleDefinitions; [kind] 0 is its only variant. */
class FeatureToggleOwnerDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> FeatureToggleOwner {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        FeatureToggleOwner(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
