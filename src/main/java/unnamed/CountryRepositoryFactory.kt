package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the CountryRepository that ServiceBindings binds (kind 1). */
class CountryRepositoryFactory(val kind: Int) : (Scope, ParametersHolder) -> CountryRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): CountryRepository =
        CountryRepository()
}
