package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the AvatarRepository that ServiceBindings binds (kind 1). */
class AvatarRepositoryFactory(val kind: Int) : (Scope, ParametersHolder) -> AvatarRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): AvatarRepository =
        AvatarRepository()
}
