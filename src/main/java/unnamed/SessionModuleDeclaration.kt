package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

/**
 * The app's lifecycle state: the phase holder, also read as [StateProvider], the [StartupManager]
 * that starts observing it, the [SessionStorage] it saves the background time to, and whether a
 * player is signed in ([AuthStore]).
 */
class SessionModuleDeclaration : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<StateProvider> { get<AppStateHolder>() }
        module.single { StartupManager(get()) }
        module.single<SessionStorage> { SessionStorageImpl(androidContext()) }
        module.factory { AuthStore(get()) }
    }
}
