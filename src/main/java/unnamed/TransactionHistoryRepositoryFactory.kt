package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the TransactionHistoryRepository that ServiceBindings binds (kind 1). */
class TransactionHistoryRepositoryFactory(val kind: Int) :
    (Scope, ParametersHolder) -> TransactionHistoryRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): TransactionHistoryRepository =
        TransactionHistoryRepository()
}
