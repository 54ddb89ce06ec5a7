package unnamed

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the NetworkStateHandler that DependencyModuleInit registers, over the app's HTTP client. */
class NetworkStateHandlerFactory : (Scope, ParametersHolder) -> NetworkStateHandler {
    override fun invoke(scope: Scope, params: ParametersHolder): NetworkStateHandler =
        NetworkStateHandler(scope.get<OkHttpClient>())
}
