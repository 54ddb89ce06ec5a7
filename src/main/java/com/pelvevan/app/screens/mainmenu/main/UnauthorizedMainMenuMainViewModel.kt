/*
 * Holds the signed-out menu's state and turns the screen's actions into navigation. The screen
 * passes UnauthorizedMainMenuAction values to onAction, and most of them become exactly one
 * Navigation value on the navigation event. The theme switch is the exception: it updates state at
 * once and then saves the choice through the repository in a coroutine. State starts from the
 * repository's menu rows and dark-mode flag. The init block collects the repository's selected
 * locale for as long as viewModelScope lives, handing each locale to LocaleCollector and any
 * failure to the error handler.
 */
package com.pelvevan.app.screens.mainmenu.main

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ActionUseCase
import unnamed.BaseViewModel4
import unnamed.ErrorHandlerReference2
import unnamed.LocaleCollector
import unnamed.MainMenuItem
import unnamed.MainMenuRepository
import unnamed.SingleLiveEvent
import unnamed.UiConfig
import unnamed.UnauthorizedMainMenuState

/** The web pages the signed-out menu's shortcut rows open. */
enum class ShortcutSlot { MAIN_SETTINGS_1, MAIN_SETTINGS_2, MAIN_SETTINGS_3, MAIN_SETTINGS_4, MAIN_SETTINGS_5, MAIN_SETTINGS_6 }

/** What the signed-out menu screen sends to its view model. */
sealed interface UnauthorizedMainMenuAction {
    data object LoginAction : UnauthorizedMainMenuAction
    data object RegisterAction : UnauthorizedMainMenuAction
    data object ChangeLanguageAction : UnauthorizedMainMenuAction
    data object Select : UnauthorizedMainMenuAction
    data class MenuItemClickAction(val item: MainMenuItem) : UnauthorizedMainMenuAction
    /**
     * Carries the switch's new value, which onAction writes into state before saving it.
     */
    data class SetAppThemeAction(val isDarkMode: Boolean) : UnauthorizedMainMenuAction
}

/** The signed-out main menu: sign in, register, the menu rows, the theme switch and the language. */
@Composable
fun UnauthorizedMainMenuScreen(viewModel: UnauthorizedMainMenuMainViewModel) = render(viewModel)

/**
 * The main menu for a player who is not signed in. The rows come from [repository]; each click
 * becomes one [Navigation] event for the fragment to route.
 */
class UnauthorizedMainMenuMainViewModel(
    private val uiConfig: UiConfig,
    private val repository: MainMenuRepository,
    private val actionUseCase: ActionUseCase,
) : BaseViewModel4() {

    // The six MAIN_SETTINGS rows share NavigateEvent and differ only by their ShortcutSlot; every
    // other target is its own object.
    sealed interface Navigation {
        data object PromotionsEvent : Navigation
        data object HelpAndSupportEvent : Navigation
        data object HelpAndSupportWebViewEvent : Navigation
        data object ContactUsWebViewEvent : Navigation
        data object ResponsibleGamingEvent : Navigation
        data object LiveChatEvent : Navigation
        data object ContactUsEvent : Navigation
        /**
         * In this view model the only SignInEvent built carries false.
         */
        data class SignInEvent(val isLoginRequired: Boolean) : Navigation
        data object RegisterEvent : Navigation
        data class NavigateEvent(val target: ShortcutSlot) : Navigation
        data object ChangeLanguageEvent : Navigation
    }

    // Property initialisers and init blocks run in declaration order, so state already exists when
    // the init block below starts collecting.
    val state = MutableStateFlow(
        UnauthorizedMainMenuState(repository.unauthorizedMenu(), null, repository.isDarkModeEnabled()),
    )
    val navigation = SingleLiveEvent<Navigation>()

    init {
        // runCatching wraps the whole collect, so a failure in the locale flow ends the collection
        // for good and is reported once; it is not restarted.
        val onError = ErrorHandlerReference2(this)
        val onLocale = LocaleCollector(this)
        viewModelScope.launch {
            runCatching { repository.selectedLocale().collect { onLocale(it) } }.onFailure { onError(it) }
        }
    }

    fun onError(error: Throwable) {
        errorEvent.postValue(error)
    }

    fun onAction(action: UnauthorizedMainMenuAction) {
        when (action) {
            // The login selection screen comes first where the brand offers more than one way in.
            UnauthorizedMainMenuAction.LoginAction -> navigation.value = Navigation.SignInEvent(false)
            UnauthorizedMainMenuAction.RegisterAction -> navigation.value = Navigation.RegisterEvent
            // Both the language row and Select lead to the same ChangeLanguageEvent.
            UnauthorizedMainMenuAction.ChangeLanguageAction,
            UnauthorizedMainMenuAction.Select -> navigation.value = Navigation.ChangeLanguageEvent
            is UnauthorizedMainMenuAction.SetAppThemeAction -> {
                // State changes first so the switch shows the new theme at once; the save runs
                // afterwards and its outcome is not checked here.
                state.update { it.copy(isDarkModeEnabled = action.isDarkMode) }
                viewModelScope.launch { repository.setDarkMode(action.isDarkMode) }
            }
            is UnauthorizedMainMenuAction.MenuItemClickAction -> navigation.value = when (action.item) {
                // This when is an expression with no else branch, so it must cover every
                // MainMenuItem. A new entry will not compile until it is mapped here. For example,
                // MAIN_SETTINGS_3 becomes NavigateEvent(ShortcutSlot.MAIN_SETTINGS_3).
                MainMenuItem.PROMOTIONS -> Navigation.PromotionsEvent
                MainMenuItem.HELP_AND_SUPPORT -> Navigation.HelpAndSupportEvent
                MainMenuItem.HELP_AND_SUPPORT_WEB -> Navigation.HelpAndSupportWebViewEvent
                MainMenuItem.CONTACT_US -> Navigation.ContactUsEvent
                MainMenuItem.CONTACT_US_WEB -> Navigation.ContactUsWebViewEvent
                MainMenuItem.RESPONSIBLE_GAMING -> Navigation.ResponsibleGamingEvent
                MainMenuItem.LIVE_CHAT -> Navigation.LiveChatEvent
                MainMenuItem.MAIN_SETTINGS_1 -> Navigation.NavigateEvent(ShortcutSlot.MAIN_SETTINGS_1)
                MainMenuItem.MAIN_SETTINGS_2 -> Navigation.NavigateEvent(ShortcutSlot.MAIN_SETTINGS_2)
                MainMenuItem.MAIN_SETTINGS_3 -> Navigation.NavigateEvent(ShortcutSlot.MAIN_SETTINGS_3)
                MainMenuItem.MAIN_SETTINGS_4 -> Navigation.NavigateEvent(ShortcutSlot.MAIN_SETTINGS_4)
                MainMenuItem.MAIN_SETTINGS_5 -> Navigation.NavigateEvent(ShortcutSlot.MAIN_SETTINGS_5)
                MainMenuItem.MAIN_SETTINGS_6 -> Navigation.NavigateEvent(ShortcutSlot.MAIN_SETTINGS_6)
            }
        }
    }
}
