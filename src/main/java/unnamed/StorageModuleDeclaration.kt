package unnamed

import android.content.Context
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import kotlinx.coroutines.flow.flowOf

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
        module.single(named(PreferencesType.DEFAULT)) { androidContext().getSharedPreferences("default_v1", Context.MODE_PRIVATE) }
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
        // The brand's help and upload entries (HelpViewModel, HelpUploadViewModel): the policy's defaults.
        module.factory<DocumentPolicy> { object : DocumentPolicy {} }
        // The live socket's address is a setting, as the API's is (the socket stand-in sets it); the
        // client WebsocketManager takes is WebSocketTopicClient.
        module.single<ConfigService> { object : ConfigService { override fun getWebSocketUrl() = System.getProperty(ApiEnvironment.SOCKET_URL_SETTING) ?: "wss://ws.operator.example" } }
        module.single<SocketSettings> { WebSocketTopicClient(get(), get()) }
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

        // What the lobby's view model (ModuleFactory's kind 0) and its parts resolve that no module
        // registered: the balances (FlowRepository, as ServiceFactory7's kind 0 builds it: its other
        // kind builds classes declared nowhere) and their mapper, the wallet currency, the settings
        // store, and the types declared for that call alone.
        module.single<BalanceSource> {
            val io = get<AppCoroutineScope>(named("IO"))
            FlowRepository(get(), get(), get(), io, io, io, get())
        }
        module.factory { WebViewFactory(1).invoke(this, it) as StateFlowMapper }
        module.factory<AmountFormatter> { object : AmountFormatter { override fun currency() = flowOf(AppSettings.currency()) } }
        module.single { LocalStorage(get(named(PreferencesType.DEFAULT))) }
        module.factory { ScreenHolder(get()) }
        module.single { ErrorReporter }
        module.factory { Preferences(arrayListOf(), arrayListOf()) }
        module.factory { UserSessionRepository(get(), get()) }
        module.factory { DelegateHolder2(get()) }
        module.single<MfaService> { LobbyFeatures() }
        module.single<Clock> { UnjoinedParts.clock }
        module.single<Repository> { UnjoinedParts.paymentRepository }
        module.single<Initializable> { UnjoinedParts.initializable }
        module.single<SocketLogger> { object : SocketLogger {} }
        // What the screens' string lookup (ContextHolder2) holds: nothing in this build makes the
        // remote signer or biometrics ready for it.
        module.single<ContextState> {
            object : ContextState {
                override val isRemoteSignerReady = false
                override val isBiometricReady = false
            }
        }
        // The live socket takes the connection by its class: the one EventContainer (EventContainerFactory).
        module.single { get<EventContainer>() as EventDispatcher }
        module.single<CurrencyRepository> { object : CurrencyRepository {} }
        module.single<Logger> { object : Logger {} }
        module.single<PopupQueue> { object : PopupQueue {} }
        module.single<NavigationEvents> { object : NavigationEvents {} }
        module.single<PopoverRules> { object : PopoverRules {} }
        module.single<Analytics> {
            object : Analytics {
                override val configStore: ConfigStore = get()
                override val tracker: EventSink2 = get()
            }
        }
        module.single<ToastController> { object : ToastController {} }
        module.single<Notifier> { object : Notifier {} }
        module.single<AccountDataHolder> { object : AccountDataHolder {} }
        module.single<Timer> { object : Timer {} }
        module.single<HomeStateSource> { object : HomeStateSource {} }
        module.single<SystemInfo> { object : SystemInfo {} }
        module.single<SessionEvents> { object : SessionEvents {} }
        module.single<ExitHandler> { object : ExitHandler {} }
        module.single<Scheduler> { object : Scheduler {} }
        module.single<KeyboardState> { object : KeyboardState {} }
        module.single<NavigationStack> { object : NavigationStack {} }
        module.single<Navigation> { object : Navigation {} }
        // What the menus' view models and the sheets' web pages take: the brand's responsible-gaming
        // lists, a verified player's with the break the menu's graph holds.
        module.single { Navigator() }
        module.single { MainMenuRepository(get(), get(named(PreferencesType.DEFAULT))) }
        module.factory { ViewModelDependencies(get(), get(), get()) }
        module.single<ResponsibleGamingDefaults> {
            object : ResponsibleGamingDefaults {
                override fun getAllFeatures() = super.getAllFeatures() + ListItem2.TAKE_BREAK
            }
        }
        // What the screens' view models in the build take and no module file registers, each the
        // one implementation the code has.
        module.factory { LoginTracker(get()) }
        module.single { PinService() }
        module.single { LiveCurrencyRateFetcher() }
        module.factory { UserDataSource(get()) }
        module.single { BnaHolder() }
        module.factory { LimitsValidator() }
        module.factory { PersonalInfoFieldMapper(get()) }
        module.single { SmartIdRepository() }
        module.single { ContactApi(get<retrofit2.Retrofit>().create(ContactUsApi::class.java)) }
        module.single { PaymentWithdrawalUseCase(get()) }
        module.single { RetryFlowSource(get()) }
        module.single { GeoComplyStatusProvider() }
        module.single { MobileIdRepository() }
        module.single { WithdrawalUrlUseCase(get()) }
        module.factory { UserCanPlayRepository(get()) }
        module.factory { GeoLocator(get()) }
        module.single { SourceHolder2(PermissionChecker(androidContext())) }
        module.single { WithdrawalSenderUseCase(get()) }
        module.single { WithdrawalPaymentMethodsFetchUseCase() }
        module.single { MoneyFormatter() }
        module.single { ProfileUseCase(get()) }
        module.single { PaymentMethodsRepository() }
        module.single<kotlinx.coroutines.CoroutineDispatcher> { kotlinx.coroutines.Dispatchers.IO }
        module.single { StatusSource(LocationServiceChecker(androidContext())) }
        // money
        // The deposit's result screens; no module file names their view models.
        module.factory { com.pelvevan.app.screens.mainmenu.main.deposit.depositinprogress.DepositInProgressViewModel(it.get(), get()) }
        module.factory { com.pelvevan.app.screens.mainmenu.main.deposit.depositsuccess.DepositSuccessViewModel() }
        module.factory { com.pelvevan.app.screens.mainmenu.main.deposit.depositerror.DepositErrorViewModel() }
        module.factory { com.pelvevan.app.screens.mainmenu.main.deposit.depositunverified.DepositUnverifiedViewModel() }
        // The withdrawal's and the bonus code's success screens.
        module.factory { com.pelvevan.app.screens.mainmenu.main.withdrawal.withdrawalsuccess.WithdrawalSuccessViewModel() }
        module.factory { BonusCodeSuccessViewModel() }
        // The BetGames live games: demo play signed out, real play signed in (the sign-in the sportsbook reads).
        module.factory { BetGamesViewModel(get { org.koin.core.parameter.parametersOf(!get<SessionRepository>().isLoggedIn(), "") }) }
        // reg
        // The registration's analytics (EventChannel2), the credentials step's StateHolder4 (a holder
        // of another version's payment state, never read) and the provinces' loader
        // (SuspendBooleanAction) are the platform block's below. The personal step's address
        // service answers at its own host, or where the ADDRESS_URL_SETTING points it; no brand names
        // its key, so the lookup goes without one.
        module.single {
            val retrofit = get<retrofit2.Retrofit>()
            val client = (retrofit.callFactory() as okhttp3.OkHttpClient).newBuilder().addInterceptor { chain ->
                val to = System.getProperty(ApiEnvironment.ADDRESS_URL_SETTING)?.toHttpUrlOrNull()
                val url = chain.request().url
                chain.proceed(if (to == null) chain.request() else chain.request().newBuilder()
                    .url(url.newBuilder().scheme(to.scheme).host(to.host).port(to.port).build()).build())
            }.build()
            retrofit.newBuilder().client(client).build().create(AddressCompleteService::class.java)
        }
        // The operator's update file (the splash's and the lobby's version check) answers at the
        // brand's update address, or at the host the API setting points to; it is a plain file, read
        // without the API's envelope.
        module.factory {
            val file = get<AppConfig>().updateUrl.toHttpUrl()
            val to = System.getProperty(ApiEnvironment.BASE_URL_SETTING)?.toHttpUrlOrNull()
            val url = to?.let { file.newBuilder().scheme(it.scheme).host(it.host).port(it.port).build() } ?: file
            val retrofit = get<retrofit2.Retrofit>()
            val client = (retrofit.callFactory() as okhttp3.OkHttpClient).newBuilder().apply { interceptors().clear() }.build()
            CoroutineLookupAdapter(retrofit.newBuilder().baseUrl(url.resolve(".")!!).client(client).build().create(VersionSource::class.java))
        }
        module.single<KeyHolder> { object : KeyHolder { override fun getKey() = "" } }

        // platform
        // What definitions of the app's graph resolve and no module registered: the analytics
        // channel the registration's sign-in reports to (both trackers), the provinces the address
        // and job forms load (from the cache, or the operator when asked), the account
        // verification's status, the personal details' saves, and the start's progress that the
        // validator state (DependencyModuleInit's ConfigRepository) follows: nothing in this version
        // runs that progress (its source is another version's TimeoutHost), so it stays idle.
        module.single<FirebaseSink> { FirebaseAnalyticsTracker(get()) }
        module.single<EventChannel2> { AnalyticsEventForwarder(get(), get()) }
        module.factory<SuspendBooleanAction> {
            object : SuspendBooleanAction {
                override suspend fun run(state: Boolean): Any? = get<PersonalInfoSource>().fetchAll(state)
            }
        }
        module.factory { Repository7(get()) }
        module.factory<SuspendSerializableProvider<*>> { AccountVerificationStatusProvider(get(), get(), get(), get()) }
        module.factory { IdentityService(get()) }
        module.single<ServiceLocator2> {
            object : ServiceLocator2 {
                override fun observeProgress() = object : DataFlow<ProgressResult> {
                    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<in ProgressResult>) =
                        collector.emit(ProgressResult.Idle)
                }
            }
        }
        module.single<LocaleRepository> { UnjoinedParts.localeRepository }
        module.single<PaymentStateSource> { UnjoinedParts.paymentStateSource }
        // money2
        // The sportsbook's page: its session from the operator, asked again as the player signs in or out.
        module.factory { KickertechViewModel(get(), get()) }
        // help
        // The self-exclusion screen's view model (the responsible-gaming menu's self-exclusion row).
        module.viewModel { SelfExclusionViewModel(get()) }
        // The age check a game asks for (VerifyYourAgeBottomSheet and its VerifyYourAgeFragment), for its game id.
        module.viewModel { params -> com.pelvevan.casino.ui.screens.verifyage.VerifyYourAgeViewModel(params.get()) }
        // The contact form's success screen (ContactUsSuccessFragment).
        module.viewModel { contactussuccess.ContactUsSuccessViewModel() }
        // upload
        // The picked or photographed document's file, for UploadDocumentsFragment.
        module.single<FileUriProvider> { FileProviderUriProvider(androidContext()) }
        // reg2
        // The multiselect registration's selection step (no module file names its view model).
        module.factory { com.pelvevan.app.screens.auth.multiselect.register.RegisterSelectionViewModel() }
        // twofa
        // What the 2FA code screen's view model (Enter2faCodeViewModelDefinition) takes and no module
        // registers, each the one implementation the code has; whether the player has a PIN is the
        // PIN store's.
        module.factory { RegistrationActivator(get()) }
        module.single<PinSettings> { ForcedTermsChecker(VerificationRepository(get(), get())) }
        module.single { ContractStore() }
        module.single { ContractRepository() }
        module.single { ContractSettings() }
        module.single { LoginStateHolder() }
        module.single { RegistrationStore() }
        // dyn
        // The job form's address suggestions (JobInfoFragment injects the list's adapter with its view model).
        module.factory { JobInfoAdapter(it.get()) }
        // kyc
        // The account verification's forms: their data source and mapper, which its status
        // provider and the form's view model take, and the form's field rules.
        module.single { ProfileServiceFactory2().invoke(this, it) as RegistrationApi }
        module.single<FormDataSource> { DynamicFormDataSource(get()) }
        module.single { FormItemMapper(get(), get()) }
        module.factory { RegistrationFieldValidator(get()) }
        // The verification screen's opened-link flag, in the plain preferences.
        module.single { PreferenceStore(get(named(PreferencesType.DEFAULT))) }
        // verify
        // The verification web view's PIN flag: the store DependencyModule registers as BooleanStateSource.
        module.single { get<BooleanStateSource>() as PinPreferencesStore }
        // rg2
        // The set user limits notice (SetUserLimitsInfoFragment).
        module.viewModel { setuserlimitsinfo.SetUserLimitsInfoViewModel() }
        // lobbyvm
        // The lobby's view model: the casino's redirects and its location check (LobbyModule names another version's).
        module.viewModel { com.pelvevan.app.screens.lobby.LobbyViewModel(get(), get(), get()) }
        module.factory { GeoComplyRepository(GeoComplyManager(androidContext()), GeoComplyLicenseStorage(get(named(PreferencesType.SECURED))), get(), get()) }
        // exclusion
        // The exclusion notice at sign-in (ExclusionFromGamingDialogFragment).
        module.viewModel { com.pelvevan.app.screens.auth.responsiblegaming.ExclusionFromGamingDialogViewModel() }
        // graph
        // What screens in the build take and the app's graph lacked: the biometric offer's device
        // check (EnableBiometricViewModel) and the personal details' postcode search and phone save.
        module.single { NavigationHelper }
        module.factory { TokenExchanger(get(), get()) }
        module.factory { PostcodeService(get()) }
        // The PIN's hash the PIN screen keeps and the account settings clear: the secured preferences.
        module.single<android.content.SharedPreferences> { get(named(PreferencesType.SECURED)) }
        // The account settings' sign-in data source holder and its scope holder.
        module.single { SourceHolder3(get()) }
        module.single { ScopeHolder() }
        // auth
        // The biometric offer's close tracking and done flag, and the PIN change's sync before it closes.
        module.single<FragmentLogger> { BiometricOfferCloseLogger() }
        module.single<ProgressController> { BiometricOfferProgress() }
        module.factory<SyncUseCase> { PlayerStatusSync(get()) }
        // The lock screen (AuthLockFragment) over the store's billing, which answers unpaid.
        module.single { stubs.billing.StoreBilling() }
        module.viewModel { AuthLockViewModel(get()) }
        // account
        // The welcome screen's switch (WelcomeViewModel turns it off): its one implementation.
        module.single<ToggleListener> { BooleanPairState() }
        // The personal-data change's success screen (PersonalDataChangeSuccessFragment).
        module.viewModel { PersonalDataChangeSuccessViewModel() }
        // The custom menu (CustomMenuFragment).
        module.viewModel { custommenu.CustomMenuViewModel() }
        // registration
        // The dynamic registration (DynamicRegistrationFragment): its view model over the
        // registration calls, the deep links it reads its Google callback from and what it signs in with.
        module.single<DynamicRegistrationRepository> { DynamicRegistrationApiSource(get()) }
        module.single<DeepLinkProvider> { DeepLinkProviderImpl() }
        module.single { LoginStateRepository() }
        module.viewModel {
            DynamicRegistrationViewModel(
                get(), get(), get(), RegistrationTracker(), get(), CoroutineRepository(), get(), get(), androidContext(),
                ContentRepository(), AuthResultRepository(), AnalyticsController(), get(), AppEventLogger(),
                BiometricProvider(androidContext()), get(), get(), SocialAuthInteractor(GoogleRegistrationStandIn()), get(),
            )
        }
        // wallet2
        // The brand withdrawal page (ScoooreWithdrawalFragment): the withdrawal repository and the balances.
        module.viewModel { com.pelvevan.app.screens.mainmenu.main.withdrawal.scooore.ScoooreWithdrawalViewModel(get(), get()) }
        // casino2
        // The casino data (the filters sheet's game themes through StateHolder) over the casino API and database.
        module.single<CasinoDataRepository> { CasinoRepository(get(), get(), get(), get(), get()) }
        // dynsheet
        // The dynamic registration's sign-in sheet (AuthWithDynamicRegistrationBottomSheet): the game after sign-in.
        module.viewModel { params -> AuthBottomSheetViewModel(params.getOrNull()) }
        // conv-reg
        // The invalid-location screen (InvalidLocationStatusFragment): its view model over the screens' router.
        module.viewModel { InvalidLocationViewModel(get()) }
        // conv-money
        // What the cashier and promotions screens take and the app's graph lacked: the add-bank-account
        // screen's API and view model parts (BankAccountViewModel), the promotions' service
        // (PromotionsViewModel), and the deposit one-time code's request and confirmation (OtpViewModel).
        module.single { get<retrofit2.Retrofit>().create(BankAccountApi::class.java) }
        module.factory { Fx2Holder(get(), get(), get()) }
        module.factory { ListItemOptions() }
        module.factory { PromotionsService(get()) }
        module.factory { RequestDepositUseCase(get(), get()) }
        module.factory { ConfirmDepositUseCase(get()) }
        // conv-auth
        // The responsible-gaming notice's and the biometric offer's title holder (ResponsibleGamingViewModel,
        // EnableBiometricViewModel) over the account repository: no module registered it.
        module.factory { ScreenTitleSetter(get()) }
        // The PIN screen's (PinViewModel) biometric check over the config store, and its PIN rules.
        module.single { BiometricAuth(get()) }
        module.single { PinPolicy() }
        // conv-menu
        // The play limits screen (PlayLimitsViewModel): its bet and deposit limits, regulation,
        // account holder and state, which ViewModelFactoryPlayLimits reads and nothing registered.
        module.factory { ExclusionFilter(get()) }
        module.factory { PlayLimitsInfoSource(get()) }
        module.factory { RegulationProvider() }
        module.factory { RepositoryHolder(get()) }
        module.factory { PlayLimitsState() }
        // Take a break (TakeBreakFragment) and the customer card (CustomerCardFragment).
        module.viewModel { TakeBreakViewModel(get()) }
        module.single { CustomerCardRepository(get()) }
        module.viewModel { CustomerCardViewModel(get()) }
        // Tax information (TaxInformationFragment).
        module.viewModel { com.pelvevan.app.screens.mainmenu.main.taxinformation.TaxInformationViewModel(get()) }
        // regcopy
        // The view-based personal-info step (multiselect/register/RegisterPersonalInfoFragment) over the registration's data and the personal code's check.
        module.viewModel { com.pelvevan.app.screens.auth.multiselect.register.RegisterPersonalInfoViewModel(get(), get(), get()) }
        // unsuccess
        // The refused registration's screen (RegistrationUnsuccessfulFragment): its view model over
        // the screen's payload, and the e-mail links it opens.
        module.viewModel { (payload: RegistrationUnsuccessfulArgs.Payload) -> RegistrationUnsuccessfulViewModel(payload, get()) }
        module.single { LinkHandler(androidContext()) }
        // rg
        // The player settings the play limits screen reads through ValueHolder6 (PlayLimitsViewModel):
        // nothing registered a Payload, so the app failed to open the screen.
        module.factory<Payload> { PlayerSegments(get()) }
        // pinquick
        // What DeferredLauncher runs after the right PIN, a sign-in or the signed contract: the
        // session cookie kept at sign-in (the sign-in data source's execute) handed to the session
        // the API client sends (SessionHandler).
        module.single<DataSource> { get<AuthDataSource>() }
        module.single<DataSink> { get<SessionHandler>() }
    }
}
