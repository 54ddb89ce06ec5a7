/*
 * A Koin definition lambda that builds DepositWebViewModel from the navigation arguments passed in
 * as parameters and one dependency taken from the scope.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.deposit.depositwebview.DepositWebViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [DepositWebViewModel] in AppModuleDefinitions: built from the screen's arguments. */
class DepositWebViewModelDefinition : (Scope, ParametersHolder) -> DepositWebViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): DepositWebViewModel {
        // The arguments are found by type among the parameters, so whoever asks for the model must
        // pass them.
        val args = params.get<DepositWebViewFragmentArgs>()
        // The deposit source, bank id and request id are taken from the arguments in the order the
        // constructor expects them.
        return DepositWebViewModel(args.depositSource, args.bankId, args.depositRequestId, scope.get())
    }
}
