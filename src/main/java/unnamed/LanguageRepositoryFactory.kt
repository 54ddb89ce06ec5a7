/*
 * Koin factory whose invoke ignores scope, parameters and kind and returns a new, empty
 * LanguageRepository each time.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the LanguageRepository that ServiceBindings binds (kind 1). */
class LanguageRepositoryFactory(val kind: Int) : (Scope, ParametersHolder) -> LanguageRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): LanguageRepository =
        LanguageRepository()
}
