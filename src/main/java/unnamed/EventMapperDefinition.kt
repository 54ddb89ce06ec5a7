package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the EventMapper that DiModuleLoader registers: analytics event names. */
class EventMapperDefinition(val kind: Int) : (Scope, ParametersHolder) -> EventMapper {
    override fun invoke(scope: Scope, params: ParametersHolder): EventMapper = EventNameMapper()
}
