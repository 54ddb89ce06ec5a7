package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the RetryTask that ServiceBindings binds (kind 1). */
class RetryTaskFactory(val kind: Int) : (Scope, ParametersHolder) -> RetryTask {
    override fun invoke(scope: Scope, params: ParametersHolder): RetryTask = RetryTask()
}
