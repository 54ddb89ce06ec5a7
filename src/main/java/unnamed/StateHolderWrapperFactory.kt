/*
 * Builds a StateHolderWrapper around a dependency the scope resolves, inferred from its
 * constructor parameter's type.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the StateHolderWrapper that ServiceBindings binds (kind 1). */
internal class StateHolderWrapperFactory(val kind: Int, val marker: Byte) : (Scope, ParametersHolder) -> StateHolderWrapper {
    /**
     * Each call builds a new wrapper; the parameters are not used.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): StateHolderWrapper = StateHolderWrapper(scope.get())
}
