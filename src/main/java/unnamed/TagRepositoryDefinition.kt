/*
 * A Koin definition function that ignores its scope and parameters and creates a new TagRepository
 * on every call.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the TagRepository that DependencyModule registers. */
class TagRepositoryDefinition : (Scope, ParametersHolder) -> TagRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): TagRepository =
        TagRepository()
}
