package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the location status screen's view model (AppModuleDefinitions registers it). */
class LocationCheckViewModelDefinition(private val kind: Int) : (Scope, ParametersHolder) -> LocationCheckViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): LocationCheckViewModel =
        LocationCheckViewModel(LocationInteractor(scope.get()), DialogManager(scope.get()), scope.get())
}
