/*
 * Returns a new FavoriteGamesRepository on every call; invoke reads neither the scope, the
 * parameters nor the stored kind.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the FavoriteGamesRepository that ServiceBindings binds (kind 1). */
class FavoriteGamesRepositoryFactory(val kind: Int) :
    (Scope, ParametersHolder) -> FavoriteGamesRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): FavoriteGamesRepository =
        FavoriteGamesRepository()
}
