package unnamed

import org.koin.core.module.Module

/**
 * The app's lifecycle state: the phase holder, also read as [StateProvider], and the
 * [StartupManager] that starts observing it.
 */
class SessionModuleDeclaration : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<StateProvider> { get<AppStateHolder>() }
        module.single { StartupManager(get()) }
    }
}
