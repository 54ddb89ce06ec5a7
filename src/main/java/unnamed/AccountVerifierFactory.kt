package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the AccountVerifier that ServiceBindings binds (kind 1) from the scope's AuthDataSource, AccountRepository, LoadingIndicator, EventSink2 and StatusReporter. */
class AccountVerifierFactory(val kind: Int) : (Scope, ParametersHolder) -> AccountVerifier {
    override fun invoke(scope: Scope, params: ParametersHolder): AccountVerifier = AccountVerifier(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
