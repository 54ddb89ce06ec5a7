package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the EventViewModel that AppModuleDefinitions registers; it has no dependencies. */
class EventViewModelDefinition(val kind: Int, val marker: Byte) : (Scope, ParametersHolder) -> EventViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): EventViewModel = EventViewModel()
}
