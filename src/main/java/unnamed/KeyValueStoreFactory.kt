/*
 * Koin factory that ignores its scope and parameters and returns a new KeyValueStoreImpl on every
 * invoke.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the KeyValueStoreImpl that DependencyModuleInit registers. */
class KeyValueStoreFactory : (Scope, ParametersHolder) -> KeyValueStoreImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): KeyValueStoreImpl = KeyValueStoreImpl()
}
