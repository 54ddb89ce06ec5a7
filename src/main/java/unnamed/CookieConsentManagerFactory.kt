/*
 * A Koin definition that makes a CookieConsentManager without reading its scope or parameters.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the CookieConsentManager that ServiceBindings binds (kind 2). */
class CookieConsentManagerFactory(val kind: Int) :
    (Scope, ParametersHolder) -> CookieConsentManager {
    /**
     * kind is not read, and each call constructs a new instance.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): CookieConsentManager =
        CookieConsentManager()
}
