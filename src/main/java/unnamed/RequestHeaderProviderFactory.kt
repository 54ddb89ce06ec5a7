/*
 * Koin definition lambda creating a RequestHeaderProvider, which takes no constructor arguments.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the RequestHeaderProvider that ServiceBindings binds (kind 1). */
class RequestHeaderProviderFactory(val kind: Int) :
    (Scope, ParametersHolder) -> RequestHeaderProvider {
    /**
     * A new instance on each invoke; the scope and parameters go unread.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): RequestHeaderProvider =
        RequestHeaderProvider()
}
