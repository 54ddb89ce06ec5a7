package unnamed

import com.pelvevan.app.screens.mainmenu.main.accountsettings.deleteaccount.DeleteAccountViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [DeleteAccountViewModel] in AppModuleDefinitions; [kind] 0 is its only variant. */
class DeleteAccountViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> DeleteAccountViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        DeleteAccountViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
