package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the EventRepository that ServiceBindings binds (kind 1). */
class EventRepositoryFactory(val kind: Int) : (Scope, ParametersHolder) -> EventRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): EventRepository = EventRepository()
}
