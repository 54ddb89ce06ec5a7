/*
 * Koin definition lambda wiring a Repository6 to its PersonalApi.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the Repository6 that ServiceBindings binds (kind 1). */
class Repository6Factory(val kind: Int) : (Scope, ParametersHolder) -> Repository6 {
    /**
     * The PersonalApi comes from ServiceLocator.resolve with this scope and these parameters, and
     * each invoke builds a new Repository6.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Repository6 =
        Repository6(ServiceLocator.resolve(scope, params, PersonalApi::class.java, null, null))
}
