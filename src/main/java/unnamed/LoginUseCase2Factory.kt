package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the LoginUseCase2 that ServiceBindings binds (kind 1) over the scope's AuthApi. */
class LoginUseCase2Factory(val kind: Int, variant: Byte) :
    (Scope, ParametersHolder) -> LoginUseCase2 {
    override fun invoke(scope: Scope, params: ParametersHolder): LoginUseCase2 = LoginUseCase2(scope.get())
}
