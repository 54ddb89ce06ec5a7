/*
 * Koin factory lambda that returns a new RecentlyPlayedRepository per call, reading neither the
 * scope, the parameters nor its kind.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the RecentlyPlayedRepository that ServiceBindings binds (kind 1). */
class RecentlyPlayedRepositoryFactory(val kind: Int) :
    (Scope, ParametersHolder) -> RecentlyPlayedRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): RecentlyPlayedRepository =
        RecentlyPlayedRepository()
}
