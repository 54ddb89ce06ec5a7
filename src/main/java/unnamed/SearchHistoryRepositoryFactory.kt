/*
 * Koin factory function for SearchHistoryRepository.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the SearchHistoryRepository that ServiceBindings binds (kind 1). */
class SearchHistoryRepositoryFactory(val kind: Int) :
    (Scope, ParametersHolder) -> SearchHistoryRepository {
    /**
     * Each call builds a new instance and reads neither the scope nor the parameters.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SearchHistoryRepository =
        SearchHistoryRepository()
}
