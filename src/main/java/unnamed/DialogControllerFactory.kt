package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the DialogController that ServiceBindings binds (kind 2). */
class DialogControllerFactory(val kind: Int) : (Scope, ParametersHolder) -> DialogController {
    override fun invoke(scope: Scope, params: ParametersHolder): DialogController =
        DialogController()
}
