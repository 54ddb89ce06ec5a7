package unnamed

import com.pelvevan.app.screens.pin.PinCloseController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [PinCloseController] in AppModuleDefinitions; [kind] 0 is its only variant. */
class PinCloseControllerDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> PinCloseController {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        PinCloseController(scope.get<Stateful<*>>(), scope.get(), scope.get())
}
