package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the BannerRepository that ServiceBindings binds (kind 1): CasinoApi and the IO app scope. */
internal class BannerRepositoryFactory(val kind: Int) : (Scope, ParametersHolder) -> BannerRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): BannerRepository =
        BannerRepository(scope.get(), scope.get(StringValue("IO")))
}
