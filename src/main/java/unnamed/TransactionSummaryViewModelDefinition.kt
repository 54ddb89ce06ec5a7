package unnamed

import com.pelvevan.app.screens.mainmenu.main.transactionsummary.TransactionSummaryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the TransactionSummaryViewModel that AppModuleDefinitions registers, every dependency
 * from the scope.
 */
class TransactionSummaryViewModelDefinition(val kind: Int) :
    (Scope, ParametersHolder) -> TransactionSummaryViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): TransactionSummaryViewModel =
        TransactionSummaryViewModel(scope.get())
}
