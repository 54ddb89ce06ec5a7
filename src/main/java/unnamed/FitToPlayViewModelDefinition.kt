package unnamed

import com.pelvevan.app.screens.auth.fittoplay.FitToPlayViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [FitToPlayViewModel] in AppModuleDefinitions; [kind] 0 is its only variant. */
class FitToPlayViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> FitToPlayViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = FitToPlayViewModel(
        scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
    )
}
