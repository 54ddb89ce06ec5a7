/*
 * Holds the main menu screen state in a state flow, seeded from the session's logged-in state and
 * the current night mode, along with a single-use event stream. If the session is logged in when
 * the view model is built, values from the observed user status stream are copied into the state's
 * balance field. Otherwise the balance stays null.
 */
package com.pelvevan.app.screens.mainmenu.main

import unnamed.AuthNavigationEvent
import unnamed.BaseViewModel
import unnamed.MutableStateFlow
import unnamed.ObserveUserStatusUseCase
import unnamed.SessionSettings
import unnamed.SetNightModeUseCase
import unnamed.SingleLiveEvent
import unnamed.UnauthorizedMainMenuState
import unnamed.launchFlow
import unnamed.nightModeState
import unnamed.update

internal class MainMenuViewModel(
    val appSettings: SessionSettings,
    observeUserStatusUseCase: ObserveUserStatusUseCase,
    val setNightModeUseCase: SetNightModeUseCase,
): BaseViewModel() {

    val events = SingleLiveEvent<MainMenuEvent>()

    val state = MutableStateFlow(
        value = UnauthorizedMainMenuState(
            loggedInState = appSettings.loggedInState(),
            balanceState = null,
            isDarkModeEnabled = nightModeState.value,
        )
    )

    init {
        // The check runs only once, in init, so logging in later does not start the observation
        // for this instance.
        if (appSettings.isLoggedIn()) {
            launchFlow(
                flow = observeUserStatusUseCase.source.observe(),
                onError = ::showErrorDialog,
                onEach = { balance ->
                    state.update { it.copy(balanceState = balance) }
                },
            )
        }
    }

    /**
     * Events the screen consumes once each, such as opening sign in, registration or support
     * pages.
     */
    sealed interface MainMenuEvent {
        data class SignIn(val showSelection: Boolean) : MainMenuEvent
        class AuthNavigation(val event: AuthNavigationEvent) : MainMenuEvent
        data object Register : MainMenuEvent
        data object Promotions : MainMenuEvent
        data object ChangeLanguage : MainMenuEvent
        data object LiveChat : MainMenuEvent
        data object ContactUs : MainMenuEvent
        data object ContactUsWebView : MainMenuEvent
        data object HelpAndSupport : MainMenuEvent
        data object HelpAndSupportWebView : MainMenuEvent
        data object ResponsibleGaming : MainMenuEvent
    }
}
