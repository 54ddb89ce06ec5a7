package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the GameTileMapper that ServiceBindings binds (kind 1). */
class GameTileMapperFactory(val kind: Int) : (Scope, ParametersHolder) -> GameTileMapper {
    override fun invoke(scope: Scope, params: ParametersHolder): GameTileMapper = GameTileMapper()
}
