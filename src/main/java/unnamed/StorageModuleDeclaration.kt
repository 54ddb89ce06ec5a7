package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

/**
 * The app's settings and configuration: start-up settings kept in the plain preferences, the
 * brand's UI configuration and its web addresses.
 */
class StorageModuleDeclaration : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single { AppSettings(androidContext()) }
        module.single<UiConfig> { get<AppConfig>() }
        module.single { UrlConfig(get()) }
    }
}
