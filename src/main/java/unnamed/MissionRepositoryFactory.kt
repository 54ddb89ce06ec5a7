package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the MissionRepository that ServiceBindings binds (kind 1). */
class MissionRepositoryFactory(val kind: Int) : (Scope, ParametersHolder) -> MissionRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): MissionRepository =
        MissionRepository()
}
