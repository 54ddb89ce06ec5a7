package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/** Builds the TokenService that DependencyModule registers. */
class TokenServiceDefinition : (Scope, ParametersHolder) -> TokenService {
    override fun invoke(scope: Scope, params: ParametersHolder): TokenService =
        SharedPrefsTokenStore(scope.get(named(PreferencesType.SECURED)), scope.get())
}
