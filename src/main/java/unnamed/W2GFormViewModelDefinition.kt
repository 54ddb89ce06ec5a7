package unnamed

import com.pelvevan.app.screens.mainmenu.main.taxinformation.w2gform.W2gFormViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [W2gFormViewModel] in AppModuleDefinitions; [kind] 0 is its only variant. */
class W2GFormViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> W2gFormViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = W2gFormViewModel(scope.get())
}
