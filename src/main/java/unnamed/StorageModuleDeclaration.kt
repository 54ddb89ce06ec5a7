package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * The app's settings and configuration: start-up settings kept in the plain preferences, the
 * brand's UI configuration and its web addresses;
 * the plain preferences that the stores read under [PreferencesType.DEFAULT].
 */
class StorageModuleDeclaration : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single { AppSettings(androidContext()) }
        module.single<UiConfig> { get<AppConfig>() }
        module.single { UrlConfig(get()) }
        module.single(named(PreferencesType.DEFAULT)) { androidContext().getSharedPreferences("default_v1", 0) }
    }
}
