package unnamed

import com.pelvevan.app.screens.mainmenu.main.changeaddress.ChangeAddressViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [ChangeAddressViewModel] in AppModuleDefinitions; [kind] 0 is its only variant. */
class ChangeAddressViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> ChangeAddressViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        ChangeAddressViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
