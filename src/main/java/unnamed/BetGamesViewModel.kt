package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * The BetGames live games' page: the game session is launched with the operator (a token for the
 * signed-in player, demo play otherwise) and the page opened with its parameters in the app's
 * colour theme; the page's own navigation goes out as [Navigation].
 */
class BetGamesViewModel(private val launcher: GameLauncher) : BaseViewModel() {

    sealed interface Navigation {
        data object BackEvent2 : Navigation
        data object DismissEvent : Navigation
        data class OpenUrlEvent(val url: String, val data: String? = null) : Navigation
    }

    val betGamesConfig = MutableLiveData<BetGamesConfig>()
    val betGamesProgress = MutableLiveData(false)
    val events = SingleLiveEvent<Navigation>()
    val theme = MutableLiveData(if (AppTheme.nightModeState.value) "dark" else "light")

    init {
        launchFlowWithDefaults(::setGlobalProgressVisibility, ::postError) {
            betGamesConfig.value = BetGamesConfig(launcher().parameters)
        }
    }

    fun navigate(navigation: Navigation) {
        events.value = navigation
    }
}
