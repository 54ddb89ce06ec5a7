package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the holder of the sign-in data source (AuthDataSourceHolder) that DependencyModuleInit registers. */
class AuthDataSourceFactory(val kind: Int) : (Scope, ParametersHolder) -> AuthDataSourceHolder {
    override fun invoke(scope: Scope, params: ParametersHolder): AuthDataSourceHolder = AuthDataSourceHolder(scope.get())
}
