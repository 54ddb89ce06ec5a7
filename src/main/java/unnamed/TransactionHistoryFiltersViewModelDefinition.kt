package unnamed

import com.pelvevan.app.screens.mainmenu.main.transactionhistory.filters.TransactionHistoryFiltersViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the TransactionHistoryFiltersViewModel that AppModuleDefinitions registers: filters from
 * the parameters it is asked with, the rest from the scope.
 */
class TransactionHistoryFiltersViewModelDefinition :
    (Scope, ParametersHolder) -> TransactionHistoryFiltersViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): TransactionHistoryFiltersViewModel =
        TransactionHistoryFiltersViewModel(params.get())
}
