/*
 * Koin factory whose invoke builds a new ConflictTolerantCall each time, taking its AuthDataSource
 * from the scope and ignoring the parameters.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the ConflictTolerantCall that ServiceBindings binds (kind 2). */
class ConflictTolerantCallFactory(val kind: Int) :
    (Scope, ParametersHolder) -> ConflictTolerantCall {
    override fun invoke(scope: Scope, params: ParametersHolder): ConflictTolerantCall =
        ConflictTolerantCall(scope.get())
}
