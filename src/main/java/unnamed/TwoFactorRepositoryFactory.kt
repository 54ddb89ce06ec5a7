package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the TwoFactorRepository that ServiceBindings binds (kind 1). */
class TwoFactorRepositoryFactory(val kind: Int) : (Scope, ParametersHolder) -> TwoFactorRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): TwoFactorRepository =
        TwoFactorRepository(scope.get(), scope.get())
}
