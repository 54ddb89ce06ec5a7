package unnamed

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the VolleyCacheDirectory that ServiceBindings binds (kind 1) on the application context.
 */
class VolleyCacheDirectoryFactory(val kind: Int) :
    (Scope, ParametersHolder) -> VolleyCacheDirectory {
    override fun invoke(scope: Scope, params: ParametersHolder): VolleyCacheDirectory =
        VolleyCacheDirectory(scope.get<Context>())
}
