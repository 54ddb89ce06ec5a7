package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [HistoryViewModel] in AppModuleDefinitions, with the same lookups as MultiModuleLambda's. */
class HistoryViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> HistoryViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = HistoryViewModel(scope.get<HistoryRepository>(), scope.get())
}
