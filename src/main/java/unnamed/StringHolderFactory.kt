/*
 * A Koin definition function that ignores its scope and parameters and returns a new
 * MutableStringHolder on every call.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the StringHolder that DependencyModuleInit registers. */
class StringHolderFactory(val kind: Int) : (Scope, ParametersHolder) -> StringHolder {
    override fun invoke(scope: Scope, params: ParametersHolder): StringHolder = MutableStringHolder()
}
