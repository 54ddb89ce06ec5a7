package unnamed

import com.pelvevan.app.screens.mainmenu.main.transactionhistory.TransactionHistoryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the TransactionHistoryViewModel that AppModuleDefinitions registers, every dependency
 * from the scope.
 */
class TransactionHistoryViewModelDefinition(val kind: Int) :
    (Scope, ParametersHolder) -> TransactionHistoryViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): TransactionHistoryViewModel =
        TransactionHistoryViewModel(scope.get())
}
