package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.bind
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
        module.single { FeatureFlags() }
        module.single { AppDispatchers() } bind AppComponent::class
        module.single<RemoteLocalesFlow> { RemoteLocaleCache(get(), get(named(PreferencesType.DEFAULT)), get()) }
        module.single { TranslationsCacheUseCase(get(), get()) } bind RemoteStringStore::class
        module.factory { GetLocalesUseCase(get(), get(), get(named(PreferencesType.DEFAULT))) }
        module.factory { SaveLocaleUseCase(get(named(PreferencesType.DEFAULT))) }
        module.factory { GetProvincesUseCase(get(), get()) }
        module.factory { ResetUseCase(ResetUseCase.Repository(get(named(PreferencesType.DEFAULT)))) }
        module.factory<ResourceProvider> { ContextResourceProvider(androidContext()) }
        module.factory<ConfigProvider> { object : ConfigProvider { override val config: AppConfig = get() } }
        module.factory<FlagHolder> { object : FlagHolder {} }
        module.single<ConfigService> { object : ConfigService { override fun getWebSocketUrl() = "wss://ws.operator.example" } }
        module.single<SocketSettings> { object : SocketSettings {} }
        module.single<SessionSettings> { object : SessionSettings {} }
        module.single<TimeoutTracker> { object : TimeoutTracker {} }
        module.factory<ActionRepository> { object : ActionRepository {} }
        module.factory<AmountRepository> { object : AmountRepository {} }
        module.factory { AddressValidator() }
        module.single { SdkManager() }
        module.factory { InitThirdPartyUseCase() }
        module.factory { AppInfoProvider() }
        module.factory { UserDataUseCase() }
        module.factory { PreferencesStorage() }
        module.factory { NetworkMonitor() }
        module.factory { DeepLinkRouter() }
    }
}
