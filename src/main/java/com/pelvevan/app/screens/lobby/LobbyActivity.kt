package com.pelvevan.app.screens.lobby

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import kotlinx.coroutines.launch
import com.pelvevan.casino.domain.model.Tenant
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.pelvevan.app.screens.lobby.LobbyViewModel.LobbyEffect
import com.pelvevan.app.screens.mainmenu.MainMenuBottomSheet
import unnamed.BottomMenuAction
import unnamed.Brand
import unnamed.CasinoMode
import unnamed.CasinoFragment
import unnamed.CasinoModule
import unnamed.CasinoNavigation
import unnamed.HomeViewModel.Navigation
import unnamed.HomeViewModel.ScreenEvent
import unnamed.AppPopover
import unnamed.AuthDestination
import unnamed.LobbyActivityBase
import unnamed.LobbyContentEvent
import unnamed.LockScreenController
import unnamed.NavigationCollector
import unnamed.NavigationHelper
import unnamed.NavigationPage
import unnamed.NavigationTarget
import unnamed.Navigator
import unnamed.NavOptions
import unnamed.R
import unnamed.RefreshEventLambda
import unnamed.ScreenRouter
import unnamed.observe

/**
 * The lobby: the shell of [LobbyActivityBase] (toolbar, product pages, bottom menu, popovers and
 * info bars) with the content it leaves to its subclass, the page the bottom menu selects and
 * what the lobby is asked to show on it.
 */
class LobbyActivity : LobbyActivityBase() {

    /** The product page shown; the bottom menu and deep links select it through the view model. */
    val page = mutableStateOf(NavigationPage.Sports)

    /** What the page was last asked to show (its start, a sports path, a game). */
    val content = mutableStateOf<LobbyContentEvent>(LobbyContentEvent.Home)

    /** Takes the casino's redirects and runs its location check ([CasinoModule.lobbyState]) while the lobby lives. */
    val lobbyViewModel: LobbyViewModel by viewModel()

    override fun refreshContent() {
        content.value = LobbyContentEvent.Home
    }

    override fun handleLobbyEvent(lobbyContentEvent: LobbyContentEvent?) {
        content.value = lobbyContentEvent ?: return
    }

    override fun showPopover(popoverEvent: AppPopover) {
        currentPopover = CurrentPopover(popoverEvent.popoverData, null)
    }

    override fun onSelectedPage(page: NavigationPage) {
        this.page.value = page
    }

    /**
     * The lobby's page area: the casino and live casino pages are the casino's fragment
     * ([CasinoModule.createFragment], its modules loaded first); other pages take a casino page away.
     */
    fun showPage(page: NavigationPage) {
        val mode = when (page) {
            NavigationPage.Casino -> CasinoMode.Standard
            NavigationPage.LiveCasino -> CasinoMode.Live
            else -> null
        }
        val shown = supportFragmentManager.findFragmentById(R.id.lobby_page_container)
        if (shown?.tag == page.name || supportFragmentManager.isStateSaved) return
        val transaction = supportFragmentManager.beginTransaction()
        if (mode == null) {
            // Only a casino page: the sportsbook and BetGames pages are the lobby's page host's own.
            shown?.takeIf { it is CasinoFragment }?.let(transaction::remove)
        } else {
            CasinoModule.initKoinModules()
            val tenant = when (Brand.current()) {
                Brand.Betarabia -> Tenant.BETARABIA
                Brand.Betsafe -> Tenant.BETSAFELT
                else -> Tenant.UNKNOWN
            }
            transaction.replace(R.id.lobby_page_container, CasinoModule.createFragment(tenant, CasinoNavigation(mode)), page.name)
        }
        transaction.commit()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The casino's redirects, as the view model's effects, shown while the lobby is started.
        observe(lobbyViewModel.effects, ::onLobbyEffect)
        // The view model's screen events: its shared flow keeps none for a later collector, so this one
        // starts before onCreate reads the intent (a withdrawal push or link); each waits until the lobby is started.
        lifecycleScope.launch { viewModel.eventFlow.collect { lifecycle.withStarted {}; onScreenEvent(it) } }
        // The lock the start sets for a player with a PIN (SplashViewModel): the lobby asks
        // for the PIN; the right one lifts the lock, and the session the start renewed is the player's.
        lifecycleScope.launch {
            var locked = false
            get<LockScreenController>().lockRequired.collect {
                if (it) RefreshEventLambda(viewModel)(this) else if (locked) viewModel.sessionRepository.updateSession(true)
                locked = it
            }
        }
    }

    /**
     * Each screen event opens what the main menu or the lobby's navigation opens for the same page
     * (Google sign-in and out are the navigation's, which the app's brands leave off).
     */
    private suspend fun onScreenEvent(event: ScreenEvent) {
        val navigation = when (event) {
            // The withdrawal is the main menu's page, as its withdrawal row opens it from the menu's home.
            ScreenEvent.WithdrawalEvent -> return MainMenuBottomSheet().run {
                arguments = bundleOf("MainMenuBottomSheet" to MainMenuBottomSheet.StartDestination.DefaultDestination)
                onDismissListener = {}
                showNow(supportFragmentManager, MainMenuBottomSheet::class.java.simpleName)
                getNavHostFragment()?.navController?.let { NavigationHelper.navigate(it, R.id.withdrawalFragment) }
            }
            ScreenEvent.WithdrawalsBlockedEvent -> return MainMenuBottomSheet.Launcher.showSheet(
                supportFragmentManager, MainMenuBottomSheet.StartDestination.WithdrawalsBlocked,
            )
            ScreenEvent.VerificationEvent -> Navigation.ShowVerification
            ScreenEvent.EnterPinEvent -> Navigation.ShowEnterPin
            ScreenEvent.SignInGoogleEvent -> Navigation.StartGoogleSignIn
            ScreenEvent.SignOutGoogleEvent -> Navigation.GoogleSignOut
            ScreenEvent.GeoComplyCheckFailedEvent -> Navigation.ShowGeoComplyLocationCheckFailed
            // The betting rules page, the one the responsible gaming menu opens.
            ScreenEvent.BettingRulesEvent -> Navigation.OpenWebPage(get<Navigator>().bettingRulesData.url)
        }
        NavigationCollector(this).emit(navigation)
    }

    /**
     * The casino's sign-in (with where it goes after) and registration open in the lobby's auth
     * sheets; a failed location check, a promotion and help open what the lobby's navigation opens
     * for them. The store has no link in this build (the brand's storeUrl is empty).
     */
    private fun onLobbyEffect(effect: LobbyEffect) {
        // A redirect is for the lobby that shows the casino page: another lobby hands it on.
        val host = CasinoModule.casinoFragment?.activity
        if (host is LobbyActivity && host !== this) {
            host.lobbyViewModel.effects.value = effect
            return
        }
        when (effect) {
            // The login selection (the sign-in sheets') is not in the build: the lobby's login sheet opens.
            is LobbyEffect.Login ->
                showAuthScreen(supportFragmentManager, ScreenRouter.Destination.IGaming, effect.authDestination)
            // The view model gives the casino's registration redirect as OpenCashier.
            LobbyEffect.OpenCashier ->
                showAuthScreen(supportFragmentManager, ScreenRouter.Destination.Registration, AuthDestination.None)
            LobbyEffect.GeoComplyRequired ->
                lifecycleScope.launch { NavigationCollector(this@LobbyActivity).emit(Navigation.ShowGeoComplyLocationCheckFailed) }
            // The promotion's page in the promotions graph, with its slug, as the main menu opens it.
            is LobbyEffect.PromotionDetails -> MainMenuBottomSheet.Launcher.showSheet(
                supportFragmentManager, MainMenuBottomSheet.StartDestination.PromotionDetails(effect.slug),
            )
            LobbyEffect.OpenHelp -> lifecycleScope.launch { NavigationCollector(this@LobbyActivity).emit(Navigation.OpenHelp) }
            // The view model gives the casino's BetGames redirect as Idle: the product menu's BetGames page.
            LobbyEffect.Idle -> viewModel.onAction(BottomMenuAction.Navigate(NavigationTarget.BetGames))
            LobbyEffect.OpenStore -> Unit
        }
    }

    override fun onLobbyRefresh() {
        refreshContent()
    }

    /** A destination the lobby opens is its sheet, with no sign-in destination after it. */
    override fun createFragment(destination: ScreenRouter.Destination, navOptions: NavOptions): DialogFragment =
        createAuthScreen(destination, AuthDestination.None)

    override fun showFragment(fragmentManager: FragmentManager, destination: ScreenRouter.Destination, options: NavOptions): DialogFragment =
        if (destination is ScreenRouter.Destination.Transactions) {
            // The history is the main menu's page (the sign-in sheet has none): its sheet opens on it.
            MainMenuBottomSheet().apply {
                arguments = bundleOf("MainMenuBottomSheet" to MainMenuBottomSheet.StartDestination.TransactionHistory)
                show(fragmentManager, MainMenuBottomSheet::class.java.simpleName)
            }
        } else {
            showAuthScreen(fragmentManager, destination, AuthDestination.None)
        }

    object LobbyIntents {
        fun createIntent(context: Context): Intent = Intent(context, LobbyActivity::class.java)
    }
}
