/*
 * Creates an EventEmitterImpl with no arguments on every call, reading nothing from the scope or
 * the parameters.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the EventEmitterImpl that DependencyModuleInit registers. */
class EventListenerFactory(val kind: Int) : (Scope, ParametersHolder) -> EventEmitterImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): EventEmitterImpl = EventEmitterImpl()
}
