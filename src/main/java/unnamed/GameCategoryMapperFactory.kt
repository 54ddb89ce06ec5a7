/*
 * A Koin definition function: each invoke builds a new GameCategoryMapper and reads nothing from
 * the scope or the parameters.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the GameCategoryMapper that ServiceBindings binds (kind 1). */
class GameCategoryMapperFactory(val kind: Int) : (Scope, ParametersHolder) -> GameCategoryMapper {
    override fun invoke(scope: Scope, params: ParametersHolder): GameCategoryMapper =
        GameCategoryMapper()
}
