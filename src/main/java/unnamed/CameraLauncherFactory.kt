package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the CameraLauncher that ServiceBindings binds (kind 2). */
class CameraLauncherFactory(val kind: Int) : (Scope, ParametersHolder) -> CameraLauncher {
    override fun invoke(scope: Scope, params: ParametersHolder): CameraLauncher = CameraLauncher()
}
