package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the CacheCleaner that ServiceBindings binds (kind 2). */
class CacheCleanerFactory(val kind: Int) : (Scope, ParametersHolder) -> CacheCleaner {
    override fun invoke(scope: Scope, params: ParametersHolder): CacheCleaner = CacheCleaner()
}
