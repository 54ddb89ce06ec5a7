package unnamed

import org.koin.core.module.Module

/** What the casino asks of the operator: the game studios, a game's launch. */
class NetworkModuleConfigurer : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<ToggleRepository> { CasinoProviderRepository(get()) }
        module.factory { DependencyFactory4(1).invoke(this, it) as GameDetailsFetcher }
    }
}
