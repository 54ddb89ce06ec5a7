package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the DeferredLauncher that ServiceBindings binds (kind 2), from the scope's source and sink. */
class DeferredLauncherFactory(val kind: Int, variant: Byte) : (Scope, ParametersHolder) -> DeferredLauncher {
    override fun invoke(scope: Scope, params: ParametersHolder): DeferredLauncher =
        DeferredLauncher(scope.get(), scope.get())
}
