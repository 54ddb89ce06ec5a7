/*
 * A Koin definition function that ignores its scope, its parameters and kind, and returns a new
 * CertificateProvider on each call.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the CertificateProvider that ServiceBindings binds (kind 1). */
class CertificateProviderFactory(val kind: Int) : (Scope, ParametersHolder) -> CertificateProvider {
    override fun invoke(scope: Scope, params: ParametersHolder): CertificateProvider =
        CertificateProvider()
}
