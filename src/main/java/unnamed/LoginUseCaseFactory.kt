package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the LoginUseCase that ServiceBindings binds (kind 1) from the scope's AuthDataSource, AccountRepository, LoadingIndicator, EventSink2 and StatusReporter. */
class LoginUseCaseFactory(val kind: Int) : (Scope, ParametersHolder) -> LoginUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): LoginUseCase = LoginUseCase(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
