package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.math.BigDecimal
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import com.pelvevan.app.screens.mainmenu.main.balanceoverview.AccountBalanceOverviewState

/**
 * The lobby's view model (LobbyActivityBase's LobbyViewModel), shared by the screens shown in the
 * lobby (activityViewModels): it takes the lobby's intents and deep links and the requests those
 * screens make of the lobby, and hands them on as navigation, page and [ScreenEvent]s. Built by
 * ModuleFactory's kind 0 with the lobby's dependencies.
 */
class HomeViewModel internal constructor(
    val sessionSettings: SessionSettings,
    val timeoutTracker: TimeoutTracker,
    val stateHolderWrapper: StateHolderWrapper,
    val popupQueue: PopupQueue,
    val stateFlowMapper: StateFlowMapper,
    val delegateHolder3: DelegateHolder3,
    val valueHolder: ValueHolder,
    val navigationEventsSource: NavigationEvents,
    val localStorage: LocalStorage,
    val screenTracker: ScreenTracker,
    val sessionRepository: SessionRepository,
    val screenHolder: ScreenHolder,
    val clock: Clock,
    val uiConfig: UiConfig,
    val dataProvider: DataProvider<*>,
    val appCoroutineScope: AppCoroutineScope,
    val logger: Logger,
    val appDispatchers: AppDispatchers,
    val errorReporter: ErrorReporter,
    val longSlot: LongSlot,
    val analyticsTracker2: AnalyticsTracker2,
    val stateProvider: StateProvider,
    val stringCallback: StringCallback,
    val longCallback: LongCallback,
    val systemInfo: SystemInfo,
    val paymentEvents: PaymentEvents,
    val flowController: FlowController,
    val keyValueStore: KeyValueStore,
    val flowMapper: FlowMapper,
    val preferences: Preferences,
    val popoverRules: PopoverRules,
    val deepLinkHandler: DeepLinkProvider,
    val analytics: Analytics,
    val userSessionRepository: UserSessionRepository,
    val remoteFetchUseCase: RemoteFetchUseCase,
    val contentState: ContentState,
    val delegateHolder2: DelegateHolder2,
    val sourceHolder6: SourceHolder6,
    val navigation: unnamed.Navigation,
    val deferredLauncher: DeferredLauncher,
    val toastController: ToastController,
    val notifier: Notifier,
    val syncAction: SyncAction,
    private val navigator3: Navigator3,
    val amountFormatter: AmountFormatter,
    val accountDataHolder: AccountDataHolder,
    val accountService: AccountService,
    val sessionEvents: SessionEvents,
    val configHolder5: ConfigHolder5,
    /** The player's validator state (UserValidatorStateSource): the KBA questions and the banner follow it. */
    val validatorStateSource: ConfigRepository,
    val timer: Timer,
    val homeStateSource: HomeStateSource,
    val initializable: Initializable,
    val popoverStateHolder: PopoverStateHolder,
    val popoverProvider: PopoverProvider,
    val sessionTimeoutWarnings: SessionTimeoutWarnings,
    val scopeProvider: ScopeProvider,
    val navigationStack: NavigationStack,
    val localeProvider: LocaleProvider,
    val exitHandler: ExitHandler,
    val scheduler: Scheduler,
    val suspendableSource: SuspendableSource,
    val settingsSyncSource: SettingsSyncSource,
    val keyboardState: KeyboardState,
    val screenStateOwner: ScreenStateOwner,
    val stateful: Stateful<*>,
) : BaseViewModel4() {

    /** What the lobby is asked to show. */
    sealed interface ScreenEvent {
        data object WithdrawalEvent : ScreenEvent
        data object WithdrawalsBlockedEvent : ScreenEvent
        data object VerificationEvent : ScreenEvent
        data object EnterPinEvent : ScreenEvent
        data object SignInGoogleEvent : ScreenEvent
        data object SignOutGoogleEvent : ScreenEvent
        data object GeoComplyCheckFailedEvent : ScreenEvent
        data object BettingRulesEvent : ScreenEvent
    }

    /** Where the lobby goes next (collected while the lobby is started). */
    sealed interface Navigation {
        data class ShowAuth(val isExistingPlayer: Boolean) : Navigation
        data object ShowResetPassword : Navigation
        data object OpenMainMenu : Navigation
        data object OpenBonusesMenu : Navigation
        data object ShowGenericError : Navigation
        data object OpenLobbyHome : Navigation
        data object ShowGeoComplyLocationCheckFailed : Navigation
        data object OpenLocationSettings : Navigation
        data object OpenHelp : Navigation
        data object OpenProfile : Navigation
        data object OpenSettings : Navigation
        data class OpenWebPage(val link: String) : Navigation
        data object OpenDeposits : Navigation
        data object OpenAccountVerification : Navigation
        data object OpenPromotions : Navigation
        data object ShowKba : Navigation
        data class ShowW2gWinnings(val amount: BigDecimal) : Navigation
        data class HandleLobbyContent(val contentEvent: LobbyContentEvent) : Navigation
        data object ShowChangePassword : Navigation
        data object ShowEnterPin : Navigation
        data object StartGoogleSignIn : Navigation
        data object GoogleSignOut : Navigation
        data object ShowTransactions : Navigation
        data object ShowCompleteRegistration : Navigation
        data object ShowVerification : Navigation
        data class OpenCashier(val amount: BigDecimal?) : Navigation
        data object OpenPayouts : Navigation
        data object OpenMainSite : Navigation
        data object OpenLiveChat : Navigation
        data object OpenResponsibility : Navigation
        data object OpenAbout : Navigation
        data class OpenUrl(val url: String) : Navigation
    }

    /** What a deep link into the lobby opens. */
    sealed interface DeeplinkNavigation {
        data object RequestNotificationPermission : DeeplinkNavigation
        data class OpenSports(val selectSportsPage: Boolean) : DeeplinkNavigation
        data class OpenSportsPath(val path: String) : DeeplinkNavigation
        data class ShowPopover(val popover: PopoverData) : DeeplinkNavigation
        data object OpenResponsibility : DeeplinkNavigation
        data object OpenHelp : DeeplinkNavigation
        data object OpenTransactions : DeeplinkNavigation
        data object CloseDialogs : DeeplinkNavigation
        data object OpenBettingLimits : DeeplinkNavigation
        data class OpenBonus(val bonus: String?) : DeeplinkNavigation
        data object OpenTimeLimits : DeeplinkNavigation
        data object OpenProfile : DeeplinkNavigation
        data object OpenAbout : DeeplinkNavigation
    }

    val eventFlow = MutableSharedFlow<ScreenEvent>(extraBufferCapacity = 16)

    /** ID tokens of Google sign-ins, for the sign-in flow to take. */
    val googleTokens = Channel<String>(Channel.BUFFERED)

    /** A Google sign-in gave its ID token. */
    fun onGoogleIdToken(idToken: String) {
        googleTokens.trySend(idToken)
    }

    // Held until the lobby collects them: an intent's extra is read in onCreate, before collection starts.
    private val navigationFlow = Channel<Navigation>(Channel.BUFFERED)
    val navigationEvents: Flow<Navigation> = navigationFlow.receiveAsFlow()

    private val selectedPageFlow = MutableStateFlow(NavigationPage.Sports)
    val selectedPage: StateFlow<NavigationPage> = selectedPageFlow

    val isOnline: LiveData<Boolean> = MutableLiveData()
    val shouldForceUpdate: LiveData<Boolean> = MutableLiveData()
    val geoComplyStatus: LiveData<GeoComplyStatusViewState> = MutableLiveData()
    val hamburgerButtonDotState: LiveData<HamburgerButtonDotState> = MutableLiveData()
    val bannerStatus: LiveData<LobbyBannerStatus> = MutableLiveData(LobbyBannerStatus.Hidden)
    val w2gWinnings: LiveData<BigDecimal> = SingleLiveEvent()
    val unauthorizedEvents: LiveData<UnauthType> = SingleLiveEvent()
    val unauthorizedActions: LiveData<Navigation> = SingleLiveEvent()
    val refreshContent: LiveData<Long> = SingleLiveEvent()
    val initContentEvents: LiveData<LobbyContentEvent> = SingleLiveEvent()
    val deeplinkNavigation: LiveData<DeeplinkNavigation> = SingleLiveEvent()

    /** Whether the lobby has taken its first content; until then deep link menus wait. */
    private var appInit = false

    /** The main menu page a deep link asked for, kept until the lobby is ready to open it. */
    private var deeplinkMenu: DeeplinkNavigation? = null

    /** The balances' fetch while the lobby is shown (started on resume, stopped on pause). */
    private var liveUpdates: Job? = null

    fun isAppInit(): Boolean = appInit

    fun selectPage(page: NavigationPage) {
        selectedPageFlow.value = page
        uiStateFlow.value = targetOf(page)
    }

    /** Where the bottom menu stands (its product, search, bet history or the menu). */
    private val uiStateFlow = MutableStateFlow<NavigationTarget>(NavigationTarget.Sports)
    val uiStateStore: StateFlow<NavigationTarget> = uiStateFlow

    /** The player is under the age the live casino needs (set from the profile): the bottom menu leaves it out. */
    val appStateFlow = MutableStateFlow(false)
    val isSessionBlocked: StateFlow<Boolean> = appStateFlow

    /** Deposits wait for the account's verification (set from the profile, for one brand). */
    var accountVerificationRequired = false

    /** The lobby's payment state while nothing holds deposits back. */
    val defaultPaymentState: PaymentState? = null

    /** [PaymentState.AccountVerificationRequired] while deposits wait for verification, else [defaultPaymentState]. */
    val paymentState = MutableStateFlow(defaultPaymentState)

    /** The bottom menu went to [BottomMenuAction.Navigate]'s target; a product's page fills the lobby. */
    fun onAction(action: BottomMenuAction) {
        when (action) {
            is BottomMenuAction.Navigate -> {
                uiStateFlow.value = action.target
                NavigationPage.entries.firstOrNull { targetOf(it) == action.target }?.let { selectedPageFlow.value = it }
            }
        }
    }

    /**
     * What the lobby's toolbar shows: the playable balance of [stateFlowMapper]'s balances (its amount
     * while the player has the balance shown, [ToolbarState.showNotificationDot]), and the balances'
     * parts for the balances popup. Loading until the first balances come.
     */
    val toolbarStateFlow = MutableStateFlow(ToolbarState(playableBalanceState = BalanceResult.Loading))

    private var balances: Balances? = null

    init {
        viewModelScope.launch {
            stateFlowMapper.toFlow().collect {
                balances = it
                updateToolbar()
            }
        }
        // The connection's changes, as the web page's view model takes them: a loss opens the no-internet screen.
        viewModelScope.launch {
            TrueOnlyFlow(stateHolderWrapper.stateStore.events()).collect { (isOnline as MutableLiveData).postValue(it) }
        }
        // What the player's verification asks: any action shows the banner's verification reminder, KBA opens its questions.
        viewModelScope.launch {
            validatorStateSource.getState().collectEach { state ->
                (bannerStatus as MutableLiveData).value =
                    if (state is UserValidatorState.ActionRequired) LobbyBannerStatus.Verification else LobbyBannerStatus.Hidden
                if (state == UserValidatorState.ActionRequired.KbaRequired) navigate(Navigation.ShowKba)
            }
        }
        // Each status of the player: its popovers (exclusion, blacklist, limits to reaffirm) and the age limit.
        viewModelScope.launch { userSessionRepository.accountRepository.observeUser().collectEach(ProfileLoadLambda(this@HomeViewModel)) }
    }

    /**
     * A toolbar control was used: the balance toolbars' controls each send Unit, the currency picker
     * its [CurrencyPickerEvent]. Unit, and the picker's toggle, show or hide the balance once it is
     * known, and fetch it anew while it is not; the picker's top-ups open the deposit; the account controls the main menu.
     */
    fun onToolbarAction(action: Any) {
        when (action) {
            Navigation.OpenMainMenu -> navigate(Navigation.OpenMainMenu)
            CurrencyPickerEvent.CreditCardTopup, CurrencyPickerEvent.EmoneyTopup, CurrencyPickerEvent.VoucherTopupClick ->
                navigate(Navigation.OpenDeposits)
            Unit, CurrencyPickerEvent.PrimerTopupClick -> if (balances == null) {
                viewModelScope.launch { runCatching { configHolder5.config.fetchAndEmitState() } }
            } else {
                toolbarStateFlow.update { it.copy(showNotificationDot = !it.showNotificationDot) }
                updateToolbar()
            }
        }
    }

    private fun updateToolbar() {
        val balances = balances ?: return
        toolbarStateFlow.update { state ->
            fun format(amount: BigDecimal) =
                CurrencyFormatter2.formatAmountWithUnit(amount, false, currencySymbol(state.activeCurrency), true)
            val bonus = balances.casinoBonusBalance + balances.sportBonusBalance
            state.copy(
                playableBalanceState = if (state.showNotificationDot) BalanceResult.Loaded(balances.playableBalance) else BalanceResult.None,
                walletBalances = AccountBalanceOverviewState.BalancesState.Ready(
                    total = AccountBalanceOverviewState.Balance(format(balances.realBalance + bonus), format(balances.realBalance), format(bonus)),
                    casino = AccountBalanceOverviewState.Balance(
                        format(balances.realBalance + balances.casinoBonusBalance), format(balances.realBalance), format(balances.casinoBonusBalance),
                    ),
                    sport = AccountBalanceOverviewState.Balance(
                        format(balances.realBalance + balances.sportBonusBalance), format(balances.realBalance), format(balances.sportBonusBalance),
                    ),
                ),
            )
        }
    }

    private fun targetOf(page: NavigationPage): NavigationTarget = when (page) {
        NavigationPage.Sports -> NavigationTarget.Sports
        NavigationPage.LiveSports -> NavigationTarget.LiveSports
        NavigationPage.Casino -> NavigationTarget.Casino(CasinoMode.Standard)
        NavigationPage.LiveCasino -> NavigationTarget.Casino(CasinoMode.Live)
    }

    fun clearDeeplinkMenu() {
        deeplinkMenu = null
    }

    fun startLiveUpdates() {
        liveUpdates = viewModelScope.launch { runCatching { configHolder5.config.fetchAndEmitState() } }
    }

    fun stopLiveUpdates() {
        liveUpdates?.cancel()
    }

    /**
     * The lobby's re-check of the operator's minimum version on resume, from the same update file
     * as the splash's: [shouldForceUpdate] is true when the build is below it.
     */
    fun checkToForceUpdate() {
        if (!StringKeys.isUpdateEnabled()) return
        viewModelScope.launch {
            runCatching { org.koin.mp.KoinPlatform.getKoin().get<CoroutineLookupAdapter>().fetch(AppSettings.instance.getVersionName()) }
                .onSuccess { (shouldForceUpdate as MutableLiveData).value = it.minimumSupportedVersion > AppSettings.VERSION_CODE }
        }
    }

    fun checkIfPopoverCanShow() {
        appInit = true
        deeplinkMenu?.let { (deeplinkNavigation as MutableLiveData).value = it }
    }

    fun pendingDepositCode() {
        navigate(Navigation.OpenDeposits)
    }

    fun launchGameById(gameId: String) {
        navigate(Navigation.HandleLobbyContent(LobbyContentEvent.Game(gameId)))
    }

    fun onW2gWinnings(amount: BigDecimal) {
        navigate(Navigation.ShowW2gWinnings(amount))
    }

    /** An intent extra or a deep link names where the lobby goes. */
    fun onNavigationEventReceived(event: NavigationEvent.PaymentEvents) {
        when (event) {
            // The link goes to the deep links the registration reads its Google callback from.
            is NavigationEvent.PaymentEvents.RegistrationCallbackLink -> {
                deepLinkHandler.notifyDeepLink(event)
                navigate(Navigation.ShowCompleteRegistration)
            }
            // pendingDepositCode, called before it unless a sign-in screen is on top, opened the deposits.
            NavigationEvent.PaymentEvents.DepositPending -> Unit
            NavigationEvent.PaymentEvents.Deposit -> navigate(Navigation.OpenDeposits)
            NavigationEvent.PaymentEvents.BetHistory -> navigate(Navigation.ShowTransactions)
            NavigationEvent.PaymentEvents.Withdrawal -> eventFlow.tryEmit(ScreenEvent.WithdrawalEvent)
            is NavigationEvent.PaymentEvents.SportRedirect ->
                (deeplinkNavigation as MutableLiveData).value = DeeplinkNavigation.OpenSportsPath(event.path)
            NavigationEvent.PaymentEvents.Lobby -> navigate(Navigation.OpenLobbyHome)
            NavigationEvent.PaymentEvents.Casino -> selectPage(NavigationPage.Casino)
            NavigationEvent.PaymentEvents.LiveCasino -> selectPage(NavigationPage.LiveCasino)
            NavigationEvent.PaymentEvents.Promo -> navigate(Navigation.OpenPromotions)
            NavigationEvent.PaymentEvents.VipClub -> navigate(Navigation.OpenUrl(StringKeys.vipLink()))
            is NavigationEvent.PaymentEvents.Url -> navigate(Navigation.OpenUrl(event.url))
            is NavigationEvent.PaymentEvents.EmailVerification -> navigate(Navigation.ShowVerification)
        }
    }

    private fun navigate(target: Navigation) {
        navigationFlow.trySend(target)
    }

    /** The session has ended on the server: the lobby asks the player to sign in again with the PIN. */
    fun onSessionExpired() {
        eventFlow.tryEmit(ScreenEvent.EnterPinEvent)
    }

    /** A screen asks the lobby to sign the player in: the lobby's login sheet ([Navigation.ShowAuth]). */
    fun onSignInRequested() {
        navigate(Navigation.ShowAuth(isExistingPlayer = true))
    }

    /** A screen asks the lobby to register a new player: the lobby's registration ([Navigation.ShowAuth]). */
    fun onSignOutRequested() {
        navigate(Navigation.ShowAuth(isExistingPlayer = false))
    }

    /** A screen asks the lobby for the account verification. */
    fun onVerificationRequested() {
        eventFlow.tryEmit(ScreenEvent.VerificationEvent)
    }

    // popovers
    /** [reason]'s popover, through the popover queue (at once unless another is shown). */
    fun showPopover(reason: BlockReason) {
        viewModelScope.launch { popoverStateHolder.showPopover(reason) }
    }

    /** The player's raised limits waiting for reaffirmation: the queue puts them to the player (LimitReaffirmationDialog). */
    suspend fun checkPendingPopover(@Suppress("UNUSED_PARAMETER") status: UserStatus) {
        val limits = runCatching { userSessionRepository.accountRepository.getActiveLimitRequests() }.getOrDefault(emptyList())
        if (limits.isNotEmpty()) popoverStateHolder.showPopover(BlockReason.LimitReaffirmation(limits))
    }

    /** The player closed [reason]'s popover: the queue shows its next. */
    fun popoverClosed(reason: BlockReason) {
        viewModelScope.launch { popoverStateHolder.popoverClosed(reason) }
    }

    /** The queue's deposit reason: the lobby opens the deposits. */
    fun launchSessionCheck() = navigate(Navigation.OpenDeposits)

    /** A screen asks the lobby for the withdrawal: the player's status picks it, its blocked page or the verification. */
    fun loadCache() {
        ViewModelFlowHelpers.launchFlowWithDefaults(this) { LoadCacheLambda(this)() }
    }
}
