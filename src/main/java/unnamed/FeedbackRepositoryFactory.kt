/*
 * Koin definition that builds a new FeedbackRepository on each call; the kind it holds does not
 * change what it builds.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the FeedbackRepository that ServiceBindings binds (kind 2). */
class FeedbackRepositoryFactory(val kind: Int) : (Scope, ParametersHolder) -> FeedbackRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): FeedbackRepository =
        FeedbackRepository()
}
