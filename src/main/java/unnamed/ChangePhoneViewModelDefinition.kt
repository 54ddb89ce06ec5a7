package unnamed

import com.pelvevan.app.screens.mainmenu.main.changephone.ChangePhoneViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [ChangePhoneViewModel] in AppModuleDefinitions; [kind] 0 is its only variant. */
class ChangePhoneViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> ChangePhoneViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        ChangePhoneViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
