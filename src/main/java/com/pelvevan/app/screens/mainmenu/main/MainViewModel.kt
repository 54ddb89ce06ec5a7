/*
 * Backs the main menu screen: the init block wires upstream flows into observable state, while the
 * click and logout methods trigger one-off work. User status and menu screen state become
 * menuContent, and user status, session seconds and menu invalidations become balanceState. The
 * feature flag config feeds menuSelections, and when analytics is enabled the error source opens
 * error dialogs. Navigation requests go out through the events single live event, which the
 * loadBalance extension also writes to using the internal dependencies.
 */
package com.pelvevan.app.screens.mainmenu.main

import com.pelvevan.domain.models.content.RemoteLocale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import unnamed.AccountActions
import unnamed.ActionUseCase
import unnamed.BaseViewModel
import unnamed.CoroutineSettings
import unnamed.EventListener
import unnamed.FeatureFlagsHolder
import unnamed.FlowState
import unnamed.InvalidateMainMenuUseCase
import unnamed.MainMenuItem
import unnamed.MenuContent
import unnamed.Navigator
import unnamed.ScreenState
import unnamed.SingleLiveEvent
import unnamed.SupportActions
import unnamed.TimeSourceUseCase
import unnamed.UiConfig
import unnamed.launchRequest
import unnamed.ViewModelDependencies
import unnamed.selectFlow
import unnamed.showActivity
import unnamed.toBalanceState
import java.math.BigDecimal
import java.time.ZonedDateTime

class MainViewModel(
    internal val dependencies: ViewModelDependencies,
    private val navigator: Navigator,
    timeSourceUseCase: TimeSourceUseCase,
    invalidateMainMenuUseCase: InvalidateMainMenuUseCase,
    featureFlagsHolder: FeatureFlagsHolder,
    internal val featureFlags: UiConfig,
    private val analytics: EventListener,
    private val timeProvider: CoroutineSettings,
    dispatchers: ActionUseCase,
    private val accountActions: AccountActions,
    private val supportActions: SupportActions,
) : BaseViewModel() {

    /**
     * Starts at ScreenState.Default and is replaced by each value of the feature flag config flow
     * collected in init.
     */
    private val menuSelections: FlowState<ScreenState> = FlowState(ScreenState.Default)

    /** The time flow's collector of the last menu load, which the next load replaces. */
    internal var menuLoadJob: Job? = null

    val menuContent = FlowState<MenuContent>()
    val events: SingleLiveEvent<NavigationEvent> = SingleLiveEvent()
    val userName = FlowState<String>()
    /**
     * Stays Loading until user status, session seconds and invalidations have each emitted once,
     * because combine waits for all three; after that every combined emission replaces it.
     */
    val balanceState = FlowState<BalanceState>(BalanceState.Loading)
    val locale = FlowState<RemoteLocale>()
    val isLoading = FlowState<Boolean>(showActivity.value)

    init {
        // Combine emits once both flows have a value, then on every later emission of either, and
        // distinctUntilChanged drops a MenuContent equal to the previous one.
        val menuContentFlow = combine(
            dependencies.currentUserUseCase.flow(),
            dependencies.getMenuScreenStateUseCase.flow(),
            ::Pair,
        )
            .map { (userStatus, screenState) -> MenuContent(userStatus, screenState) }
            .distinctUntilChanged()

        // Any emission from user status, session seconds or menu invalidations (the balances)
        // recomputes the balance; repeated identical balances are dropped before they can trigger
        // a recompute.
        val balanceUpdates = combine(
            dependencies.currentUserUseCase.flow(),
            timeSourceUseCase.timeSource.sessionSeconds(),
            invalidateMainMenuUseCase.repository.invalidations().distinctUntilChanged(),
            ::Triple,
        )

        // Uses selectFlow's default error handling, unlike the balance collection below, which
        // passes an empty handler.
        selectFlow(menuContentFlow, onNext = { menuContent.value = it })
        // The invalidation brings the balances, and the empty error handler keeps a failing
        // balance stream from showing an error.
        selectFlow(balanceUpdates, errorHandler = {}, onNext = { (userStatus, sessionSeconds, balances) ->
            balanceState.value = userStatus.toBalanceState(sessionSeconds, balances)
        })

        // The method reference writes each config value into menuSelections as it arrives.
        selectFlow(featureFlagsHolder.config.unitFlow(), onNext = menuSelections::setValue)

        // The check runs once during construction, so enabling analytics later does not start
        // error collection for this view model.
        if (analytics.isEnabled()) {
            // Both the errors emitted by the source and a failure of the stream itself end in
            // showErrorDialog.
            selectFlow(dispatchers.errorSource.errors(), errorHandler = ::showErrorDialog) {
                showErrorDialog(it)
            }
        }
    }

    /** A row of the menu was pressed: its screen opens. */
    fun onMenuItemClick(item: MainMenuItem) {
        // Because the else branch returns from the function, an unhandled item leaves events
        // untouched instead of posting a value.
        events.value = when (item) {
            MainMenuItem.PROMOTIONS -> NavigationEvent.Promotions
            MainMenuItem.RESPONSIBLE_GAMING -> NavigationEvent.ResponsibleGaming
            MainMenuItem.HELP_AND_SUPPORT -> NavigationEvent.HelpAndSupport
            MainMenuItem.HELP_AND_SUPPORT_WEB -> NavigationEvent.HelpAndSupportWebView
            MainMenuItem.CONTACT_US -> NavigationEvent.ContactUs
            MainMenuItem.CONTACT_US_WEB -> NavigationEvent.ContactUsWebView
            MainMenuItem.LIVE_CHAT -> NavigationEvent.LiveChat
            // The signed-out menu's web shortcuts have no event here.
            else -> return
        }
    }

    /** Signs the player out; the fragment has already closed the menu. */
    fun logout() {
        // A failure that launchRequest reports through onError is shown as an error dialog.
        launchRequest(onError = ::showErrorDialog) { accountActions.logout() }
    }

    /** Formats a duration given in seconds as HH:MM:SS. */
    fun formatDuration(duration: Long): String {
        // Integer division drops remainders: 3725 seconds gives 1 hour, (3725 % 3600) / 60 = 2
        // minutes and 3725 % 60 = 5 seconds, which prints as 01:02:05.
        val hours = duration / 3600
        val minutes = (duration % 3600) / 60
        val seconds = duration % 60

        // %02d pads to two digits but never truncates, so 360000 seconds prints as 100:00:00.
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    sealed interface BalanceState {
        data object Loading : BalanceState

        data class Data(
            val balance: BigDecimal,
            val currency: String,
            val bonus: BigDecimal,
            val sessionTimeMillis: Long,
            val lastLoginDate: ZonedDateTime,
            val playerId: Long,
        ) : BalanceState
    }

    /**
     * Values posted to events; in the code here they come only from menu item clicks and from
     * loadBalance's Deposit, DepositsBlocked and Verification.
     */
    sealed interface NavigationEvent {
        data object LiveChat : NavigationEvent
        data object GeoComplyError : NavigationEvent
        data object Verification : NavigationEvent
        data object WithdrawalsBlocked : NavigationEvent
        data object DepositsBlocked : NavigationEvent
        data object ContactUs : NavigationEvent
        data object ContactUsWebView : NavigationEvent
        data object AccountVerification : NavigationEvent
        data object UploadDocuments : NavigationEvent
        data object HelpDocumentsUpload : NavigationEvent
        data object HelpAndSupport : NavigationEvent
        data object HelpAndSupportWebView : NavigationEvent
        data object AccountBalance : NavigationEvent
        data object MyBonus : NavigationEvent
        data object TransactionHistory : NavigationEvent
        data object Promotions : NavigationEvent
        data object MyBettingHistory : NavigationEvent
        data object Deposit : NavigationEvent
        data object Withdrawal : NavigationEvent
        data object TransactionSummary : NavigationEvent
        data object PersonalDetails : NavigationEvent
        data object PlayLimits : NavigationEvent
        data object AccountSettings : NavigationEvent
        data object TermsAndConditions : NavigationEvent
        data object PrivacyPolicy : NavigationEvent
        data object ResponsibleGaming : NavigationEvent
        data object Logout : NavigationEvent
        data object Close : NavigationEvent
        data object ChangeLanguage : NavigationEvent
        data object W2gForm : NavigationEvent
        data object PersonalData : NavigationEvent
        /**
         * A plain class rather than a data object, so two instances are never equal.
         */
        class EmptyNavigationEvent : NavigationEvent
    }
}
