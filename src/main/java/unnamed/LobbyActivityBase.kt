/*
 * Base lobby activity that wires the home view model to the screen. Observers and lifecycle-bound
 * collectors are registered in observeViewModel, and launch and new intents are routed through
 * handleIntent. There, each intent extra is read once, removed, and turned into a navigation event
 * on the view model or a direct screen action. Subclasses supply the page content through the
 * abstract hooks, such as handleLobbyEvent, showPopover and onLobbyRefresh. As the ScreenRouter,
 * it picks the login sheet for the IGaming destination and the auth sheet for every other one.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.pelvevan.app.App
import com.pelvevan.app.screens.auth.resetpassword.setnewpassword.SetNewPasswordArgs
import com.pelvevan.app.screens.lobby.LobbyActivity
import com.pelvevan.featurecommon.view.infobar.InfoBarLayoutView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import unnamed.NavigationEvent.PaymentEvents

abstract class LobbyActivityBase :
    BaseVmActivity<HomeViewModel, ActivityLobbyBinding>(LobbyBindingFactory.LOBBY_BINDING_FACTORY), ScreenRouter {

    /**
     * Assigned by the navigation collector when a Google sign-in starts. Sign-out reads it, and
     * reading it before that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var googleSignInClient: GoogleSignInClient

    /**
     * Key of the geolocation info bar last shown, kept so the next status can remove it. It is
     * null until the first RETRY.
     */
    var infoBarKey: String? = null

    abstract fun refreshContent()
    abstract fun handleLobbyEvent(lobbyContentEvent: LobbyContentEvent?)
    abstract fun showPopover(popoverEvent: AppPopover)
    abstract fun onSelectedPage(page: NavigationPage)

    final override val viewModel: HomeViewModel by viewModel()

    final override val errorMapper: ErrorMapper by inject()

    final override val globalErrorMapper: GlobalErrorMapper by inject()

    final override val router: Router by inject()

    val mfaService: MfaService by inject()

    val googleAuthConfig: GoogleAuthConfig by inject()

    /**
     * Registered during construction, because the Activity Result API needs registration before
     * the activity is started. Results go to GoogleSignInResultCallback.
     */
    val googleSignInLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), GoogleSignInResultCallback(this))

    val urlConfig: UrlConfig by inject()

    /**
     * Compose state, so composables that read currentPopover recompose when it changes.
     */
    val popoverState = mutableStateOf<CurrentPopover?>(null)

    val fragmentLifecycleListener = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
            // Only auth screens and login sheets count. For any other fragment, or another brand,
            // nothing is posted.
            if (f !is ScreenRouter.AuthScreen && f !is LoginBottomSheet) return
            if (Brand.current() != Brand.Betarabia) return
            binding.root.post(NotificationPermissionRequest(this@LobbyActivityBase, true))
        }
    }

    var currentPopover: CurrentPopover?
        get() = popoverState.value
        set(value) {
            popoverState.value = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The launch intent is handled here, and later intents arrive through onNewIntent.
        handleIntent(intent)

        DeviceSecurityHelpers.showJailbreakBlockingDialogIfNeeded(this, false)
    }

    override fun onDestroy() {
        // Undoes the brand-only registration made in observeViewModel, before the base class tears
        // down.
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleListener)
        super.onDestroy()
    }

    final override fun onPause() {
        super.onPause()
        // Live updates run only between onResume and onPause.
        viewModel.stopLiveUpdates()
    }

    override fun onResume() {
        super.onResume()

        // The app-level flag asks for one refresh. It is cleared after onLobbyRefresh, so the next
        // resume does not refresh again.
        if ((application as App).refreshLobbyOnResume) {
            onLobbyRefresh()
            (application as App).refreshLobbyOnResume = false
        }

        viewModel.checkToForceUpdate()

        viewModel.startLiveUpdates()
    }

    final override fun onResumeFragments() {
        super.onResumeFragments()

        // Runs each time the activity's fragments resume, for one brand only. The request is
        // posted with the false flag.
        if (Brand.current() != Brand.Betarabia) return
        binding.root.post(NotificationPermissionRequest(this, false))
    }

    override fun createAuthScreen(
        destination: ScreenRouter.Destination,
        authDestination: AuthDestination,
    ): DialogFragment {
        // IGaming maps to the login sheet in LOGIN mode, and every other destination to the auth
        // sheet.
        if (destination == ScreenRouter.Destination.IGaming) {
            return LoginBottomSheet.newInstance(LoginBottomSheet.Mode.LOGIN, authDestination)
        }

        Timber.i("AuthBottomsheet create mode $destination destination $authDestination")
        return AuthBottomSheet.newInstance(destination, authDestination)
    }

    override fun showAuthScreen(
        fragmentManager: FragmentManager,
        destination: ScreenRouter.Destination,
        authDestination: AuthDestination,
    ): DialogFragment {
        // Same split as createAuthScreen, except the chosen sheet is shown on the given manager.
        if (destination == ScreenRouter.Destination.IGaming) {
            return LoginBottomSheet.show(fragmentManager, LoginBottomSheet.Mode.LOGIN, authDestination)
        }

        return AuthBottomSheet.show(fragmentManager, destination, authDestination)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        if (Brand.current() == Brand.Betarabia) {
            // Registered non-recursively, so only fragments held directly by the activity's
            // manager report their destruction; nested auth screens do not.
            supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleListener, false)
        }

        observe(viewModel.isOnline, NoInternetHandler(this))
        observe(viewModel.shouldForceUpdate, ForceUpdateObserver(this, 0))
        observe(viewModel.geoComplyStatus, GeoComplyStatusHandler(this))
        observe(viewModel.hamburgerButtonDotState, HamburgerDotHandler(this))
        observe(viewModel.bannerStatus, BannerStatusHandler(this))
        observe(viewModel.w2gWinnings, W2gWinningsHandler(this))
        observe(viewModel.unauthorizedEvents, UnauthorizedHandler(this))
        observe(viewModel.unauthorizedActions, UnauthorizedActionObserver(this, 0))
        observe(viewModel.refreshContent, RefreshContentFunction(this))
        observe(viewModel.initContentEvents, InitContentObserver(this, 0))
        observe(viewModel.deeplinkNavigation, DeeplinkNavigationFunction(this))

        // Navigation events are handled only while the activity is started.
        lifecycleScope.launch {
            StartedNavigationCollector(this@LobbyActivityBase).run()
        }

        // popovers: each block reason the popover queue shows goes to LimitPopoverStateHandler once the
        // lobby is started (once: a dialog it opened stays open across a stop) and no auth sheet holds
        // the session: the handler closes the open sheets, so a sign-in first finishes its own screens.
        val popoverHandler = LimitPopoverStateHandler(this, mutableStateOf(null), mutableStateOf(null), mutableStateOf(null))
        lifecycleScope.launch {
            // collectLatest cancels the wait for a popover still pending when a newer one arrives,
            // so only the newest is handled.
            viewModel.popoverProvider.getCurrentPopover().filterNotNull().collectLatest {
                viewModel.sessionRepository.isHeld.first { held -> !held }
                lifecycle.withStarted { popoverHandler(it) }
            }
        }

        // Uses the same condition that shows the status card in onBindingReady.
        if (mfaService.isNavigationBarEnabled()) {
            lifecycleScope.launch {
                StartedPageCollector(this@LobbyActivityBase).run()
            }
        }
    }

    fun getLobbyView(): LobbyStatusCard? {
        // Returns null when the view is missing or is not a LobbyStatusCard, so callers use safe
        // calls.
        return findViewById<View>(R.id.lobby_status_card) as? LobbyStatusCard
    }

    final override fun onBindingReady() {
        binding.fragmentContainer.setContent { FragmentContainerContent(this) }

        if (mfaService.isNavigationBarEnabled()) {
            when (Brand.current()) {
                // For the two brands listed, the card keeps the visibility the layout gives it.
                // Other brands initialize it and make it visible.
                Brand.Betsafe, Brand.Betarabia -> Unit

                else -> {
                    getLobbyView()?.run {
                        initialize()
                        (this as View).visibility = View.VISIBLE
                    }
                }
            }
        }

        binding.dialogComposeView.setContent { DialogComposeContent(this) }

        // The first lobby refresh runs once the binding and both Compose hosts are set.
        onLobbyRefresh()
    }

    abstract fun onLobbyRefresh()

    fun handleIntent(intent: Intent?) {

        // Extras are checked in priority order, and each handled extra is removed so handling the
        // same intent again does not act twice. The two registration extras return early and skip
        // everything below, including the deep link block. Of the deposit, password and
        // notification extras only one is acted on, and the deep link block still runs after it.
        if (intent != null) {
            val registrationCallback = intent.getStringExtra(EXTRA_GOOGLE_REGISTRATION_CALLBACK)
            if (registrationCallback != null) {
                intent.removeExtra(EXTRA_GOOGLE_REGISTRATION_CALLBACK)
                viewModel.onNavigationEventReceived(PaymentEvents.RegistrationCallbackLink(registrationCallback))
                // Popovers are rechecked only when no binding dialog fragment is attached.
                onNoFragmentsVisible()
                return
            }
        }

        if (intent?.getBooleanExtra(EXTRA_DYNAMIC_REGISTRATION_RETURN, false) == true) {
            intent.removeExtra(EXTRA_DYNAMIC_REGISTRATION_RETURN)
            onNoFragmentsVisible()
            return
        }

        val depositSuccessCode = intent?.getStringExtra(EXTRA_DEPOSIT_SUCCESS_CODE)
        // The cashier's link goes to the deposit screen the player left for the cashier, which reads the deposit's result from it.
        if (intent != null && depositSuccessCode != null) {
            intent.removeExtra(EXTRA_DEPOSIT_SUCCESS_CODE)
            // The code reaches the deposit screen only if the main menu sheet is showing it as its
            // nav host's primary fragment; otherwise it is dropped.
            val menu = supportFragmentManager.findFragmentByTag("MainMenuBottomSheet") as? com.pelvevan.app.screens.mainmenu.MainMenuBottomSheet
            (menu?.getNavHostFragment()?.childFragmentManager?.primaryNavigationFragment as? com.pelvevan.app.screens.mainmenu.main.deposit.DepositFragment)
                ?.viewModel?.deeplink?.value = depositSuccessCode
        } else if (intent?.getStringExtra(EXTRA_PENDING_DEPOSIT_CODE) != null) {
            intent.removeExtra(EXTRA_PENDING_DEPOSIT_CODE)
            // When an auth screen is topmost, dialogs are kept and pendingDepositCode is not
            // called, but DepositPending is still sent.
            if (supportFragmentManager.fragments.lastOrNull() !is ScreenRouter.AuthScreen) {
                dismissFragmentDialogs()
                viewModel.pendingDepositCode()
            }
            viewModel.onNavigationEventReceived(PaymentEvents.DepositPending)
        } else {
            val passwordResetCode = intent?.getStringExtra(EXTRA_PASSWORD_RESET_CODE)
            if (intent != null && passwordResetCode != null) {
                intent.removeExtra(EXTRA_PASSWORD_RESET_CODE)
                dismissFragmentDialogs()
                ResetPasswordBottomSheet.show(
                    supportFragmentManager,
                    SetNewPasswordArgs(passwordResetCode)
                )
            } else if (intent?.getBooleanExtra(EXTRA_BET_HISTORY_NOTIFICATION, false) == true) {
                intent.removeExtra(EXTRA_BET_HISTORY_NOTIFICATION)
                viewModel.onNavigationEventReceived(PaymentEvents.BetHistory)
            } else if (intent?.getBooleanExtra(EXTRA_WITHDRAWAL_CODE, false) == true) {
                intent.removeExtra(EXTRA_WITHDRAWAL_CODE)
                viewModel.onNavigationEventReceived(PaymentEvents.Withdrawal)
            } else {
                val sportRedirect = intent?.getStringExtra(EXTRA_SPORT_REDIRECT_NOTIFICATION)
                // An empty redirect counts as absent, and the lobby extra is checked next.
                if (intent != null && sportRedirect?.isNotEmpty() == true) {
                    intent.removeExtra(EXTRA_SPORT_REDIRECT_NOTIFICATION)
                    viewModel.onNavigationEventReceived(PaymentEvents.SportRedirect(sportRedirect))
                } else if (intent?.getBooleanExtra(EXTRA_LOBBY_CODE, false) == true) {
                    intent.removeExtra(EXTRA_LOBBY_CODE)
                    viewModel.onNavigationEventReceived(PaymentEvents.Lobby)
                }
            }
        }

        if (intent != null) {
            // This block is separate from the chain above, so one intent can carry both a
            // notification extra and a deep link path.
            val paymentView = intent.getStringExtra(EXTRA_DEEP_LINK_PATH)
            if (paymentView != null) {
                // The data extra holds the path's argument: a link, sport path, game id or URL,
                // depending on the type.
                val amount = intent.getStringExtra(EXTRA_DEEP_LINK_DATA)
                intent.removeExtra(EXTRA_DEEP_LINK_PATH)
                intent.removeExtra(EXTRA_DEEP_LINK_DATA)
                // An unknown deep link path is ignored.
                runCatching {
                    // valueOf throws for a name not in DeepLinkType, and runCatching also swallows
                    // any exception thrown by the calls below.
                    when (DeepLinkType.valueOf(paymentView)) {
                        // The data extra holds the verification link itself.
                        DeepLinkType.EMAIL_VERIFICATION -> if (amount != null) {
                            viewModel.onNavigationEventReceived(PaymentEvents.EmailVerification(amount))
                        }

                        DeepLinkType.DEEP_LINK_DEPOSIT -> viewModel.onNavigationEventReceived(PaymentEvents.Deposit)
                        DeepLinkType.DEEP_LINK_WITHDRAWAL -> viewModel.onNavigationEventReceived(PaymentEvents.Withdrawal)
                        // Both sports types take the redirect from the data extra and are skipped
                        // when it is null.
                        DeepLinkType.DEEP_LINK_SPORTS, DeepLinkType.DEEP_LINK_SPORTS_EVENT -> if (amount != null) {
                            viewModel.onNavigationEventReceived(PaymentEvents.SportRedirect(amount))
                        }

                        DeepLinkType.DEEP_LINK_CASINO -> viewModel.onNavigationEventReceived(PaymentEvents.Casino)

                        DeepLinkType.DEEP_LINK_LIVE_CASINO -> viewModel.onNavigationEventReceived(PaymentEvents.LiveCasino)

                        DeepLinkType.DEEP_LINK_GAME -> if (amount != null) {
                            // Launches the game by its id directly rather than sending a
                            // navigation event.
                            viewModel.launchGameById(amount)
                        }

                        DeepLinkType.DEEP_LINK_PROMO -> viewModel.onNavigationEventReceived(PaymentEvents.Promo)

                        DeepLinkType.DEEP_LINK_VIP_CLUB -> viewModel.onNavigationEventReceived(PaymentEvents.VipClub)

                        DeepLinkType.DEEP_LINK_URL -> {
                            if (amount != null) {
                                // The data is resolved against the withdrawal callback host
                                // string. The event is sent only for a non-blank result and only
                                // for one brand.
                                val url = DeepLinkUrls.resolve(amount, localizedString(R.string.withdrawal_callback_host))
                                if (url != null && Brand.current() == Brand.Betarabia && !url.isBlank()) {
                                    viewModel.onNavigationEventReceived(PaymentEvents.Url(url))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    object Deeplink {
        /**
         * handleIntent reads the enum name back with valueOf, so an intent built with a name that
         * is no longer in DeepLinkType is ignored. NEW_TASK lets a non-activity context start the
         * lobby.
         */
        fun createDeepLinkIntent(context: Context, deepLinkType: DeepLinkType, data: String?): Intent =
            Intent(context, LobbyActivity::class.java).apply {
                putExtra(EXTRA_DEEP_LINK_PATH, deepLinkType.name)
                putExtra(EXTRA_DEEP_LINK_DATA, data)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
    }

    fun dismissFragmentDialogs() {
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment is DialogFragment) {
                // Allowing state loss lets this run even after state is saved. Only fragments held
                // directly by the activity's manager are checked.
                fragment.dismissAllowingStateLoss()
            }
        }
    }

    fun onNoFragmentsVisible() {
        if (supportFragmentManager.fragments.isEmpty() ||
            supportFragmentManager.fragments.none { it is BaseBindingDialogFragment<*, *> }
        ) viewModel.checkIfPopoverCanShow()
    }

    fun showUnauthorizedBar(type: UnauthType) {
        // The text is chosen by ordinal, so reordering UnauthType changes which message appears.
        // Ordinal 2 and any above 3 fall to the else branch.
        val message = when (type.ordinal) {
            0 -> localizedString(R.string.no_network_connection_lost_connection_positive)
            1 -> localizedString(R.string.request_unauthorized_message)
            3 -> localizedString(R.string.turn_on_location_info_bar_text)
            else -> ""
        }
        // Added with the false flag and a short duration, unlike the dynamic bar below, which
        // passes true and no duration.
        binding.infoBarLayout.addInfoBarMessage(
            InfoBarType.INFO,
            message,
            false,
            ToastDuration.SHORT,
            InfoBarCallback(1)
        )
    }

    fun iGamingLogoClick(view: View) {
        AppHelpers.openUrl(view.context, StringKeys.vipLink())
    }

    // Returns the key under which the info bar was added.
    fun showInfoBarDynamicContent(message: String): String {
        // GeoComplyStatusHandler stores the returned key and later removes this bar by it.
        return findViewById<InfoBarLayoutView>(R.id.info_bar_layout).addInfoBarMessage(
            InfoBarType.INFO,
            message,
            true,
            null,
            DynamicInfoBarAction()
        )
    }

    companion object {
        /**
         * Private, so code outside this class builds deep link intents through
         * createDeepLinkIntent instead of setting the path extra itself.
         */
        private const val EXTRA_DEEP_LINK_PATH = "DEEP_LINK_PATH"
        const val EXTRA_DEEP_LINK_DATA = "DEEP_LINK_DATA"
        const val EXTRA_LOBBY_CODE = "LOBBY_CODE"
        const val EXTRA_WITHDRAWAL_CODE = "WITHDRAWAL_CODE"
        const val EXTRA_BET_HISTORY_NOTIFICATION = "BET_HISTORY_NOTIFICATION"
        const val EXTRA_SPORT_REDIRECT_NOTIFICATION = "SPORT_REDIRECT_NOTIFICATION"
        const val EXTRA_PENDING_DEPOSIT_CODE = "PENDING_DEPOSIT_CODE"
        const val EXTRA_GOOGLE_REGISTRATION_CALLBACK = "GOOGLE_REGISTRATION_CALLBACK"
        const val EXTRA_PASSWORD_RESET_CODE = "PASSWORD_RESET_CODE"
        const val EXTRA_DYNAMIC_REGISTRATION_RETURN = "DYNAMIC_REGISTRATION_RETURN"
        const val EXTRA_DEPOSIT_SUCCESS_CODE = "DEPOSIT_SUCCESS_CODE"

        /** As [Deeplink.createDeepLinkIntent], which the deep link and splash routes call through the class. */
        fun createDeepLinkIntent(context: Context, deepLinkType: DeepLinkType, data: String?): Intent =
            Deeplink.createDeepLinkIntent(context, deepLinkType, data)
    }

    /**
     * Pairs the popover's data with its block reason, which may be null.
     */
    data class CurrentPopover(
        val popoverData: PopoverData,
        val popoverType: BlockReason?
    )
}
