package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Builds the LogoutUseCase that ServiceBindings binds (kind 1) from the scope's AuthApi,
 * AuthDataSource, SessionRepository, EventSink2 and AccountRepository, on the app's IO scope.
 */
class LogoutUseCaseFactory(val kind: Int) : (Scope, ParametersHolder) -> LogoutUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): LogoutUseCase =
        LogoutUseCase(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(named("IO")))
}
