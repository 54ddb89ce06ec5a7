package unnamed

import com.pelvevan.app.screens.mainmenu.main.bankaccount.BankAccountViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of [BankAccountViewModel] in AppModuleDefinitions; [kind] 0 is its only variant.
 * The screen passes the countdown flag and the deadline as parameters.
 */
class BankAccountViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> BankAccountViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        BankAccountViewModel(params.get(), params.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
