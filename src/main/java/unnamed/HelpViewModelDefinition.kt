package unnamed

import com.pelvevan.app.screens.mainmenu.main.help.HelpViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [HelpViewModel] in AppModuleDefinitions; [kind] 0 is its only variant. */
class HelpViewModelDefinition(val kind: Int = 0, aux: Byte = 0) : (Scope, ParametersHolder) -> HelpViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        HelpViewModel(HelpDependencies(scope.get()), scope.get(), scope.get())
}
