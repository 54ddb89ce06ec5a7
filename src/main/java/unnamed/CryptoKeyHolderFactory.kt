/*
 * A Koin definition that builds a CryptoKeyHolder around one dependency resolved from the scope.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the CryptoKeyHolder that ServiceBindings binds. */
class CryptoKeyHolderFactory : (Scope, ParametersHolder) -> CryptoKeyHolder {
    /**
     * The argument's type is inferred from CryptoKeyHolder's constructor, and the parameters are
     * not read.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): CryptoKeyHolder = CryptoKeyHolder(scope.get())
}
