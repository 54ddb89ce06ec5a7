package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the TutorialRepository that ServiceBindings binds (kind 1). */
class TutorialRepositoryFactory(val kind: Int) : (Scope, ParametersHolder) -> TutorialRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): TutorialRepository =
        TutorialRepository()
}
