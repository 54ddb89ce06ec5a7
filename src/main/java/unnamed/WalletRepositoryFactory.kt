package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the WalletRepository that ServiceBindings binds (kind 1). */
class WalletRepositoryFactory(val kind: Int) : (Scope, ParametersHolder) -> WalletRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): WalletRepository =
        WalletRepository()
}
