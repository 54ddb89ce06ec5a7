package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The sportsbook page's state: its config (the session the operator issues, asked again as the
 * player signs in or out), the page's load progress, the paths and pages it is asked to show
 * ([events]) and the navigation it hands its host ([navigation]).
 */
class KickertechViewModel(
    private val api: BettingApi,
    private val sessions: SessionRepository,
) : BaseViewModel() {

    sealed interface Navigation {
        data object Login : Navigation
        data object Deposit : Navigation
        data object Register : Navigation
        data object Home : Navigation
        data object Close : Navigation
        data class OpenLink(val link: String) : Navigation
    }

    sealed interface Event {
        data object CheckLoginStatus : Event
        data object OpenBettingHistory : Event
        data object OpenLive : Event
        data object ReloadSportsbook : Event
        data class RenderPath(val path: String) : Event
        data class UpdateToken(val token: String) : Event
        data object OpenSports : Event
        data class ChangePage(val page: KickertechConstants.KickertechPage) : Event
        data class Notify(val data: String) : Event
    }

    /** The config the page was last set up with. */
    var savedConfig: KickertechConfig? = null
    val configState = MutableStateFlow<KickertechConfig?>(null)
    /** A path asked for before the page finished loading. */
    var pendingPath: String? = null
    var loadingJob: Job? = null
    var isLoaded = false
    val progress = PostableLiveData(true)
    val navigation = SingleLiveEvent<Navigation>()
    val events = Channel<Event>(Channel.BUFFERED)
    private var configJob: Job? = null

    val isLoggedIn: Boolean get() = sessions.isLoggedIn()

    init {
        viewModelScope.launch {
            sessions.sessionActive.collect { requestConfig(true) }
        }
    }

    /** Asks the operator for the sportsbook's session; a running request is kept unless [force]. */
    fun requestConfig(force: Boolean) {
        if (configJob?.isActive == true && !force) return
        configJob?.cancel()
        configJob = launchSafely(this, null, { error -> progress.post(false); postError(error) }, null) {
            val session = api.requestKickertechToken().parameters
            configState.value = KickertechConfig(
                franchise = session.franchise.orEmpty(),
                language = session.language.orEmpty(),
                pageTheme = if (AppTheme.nightModeState.value) "dark" else "light",
                country = session.country.orEmpty(),
                playerId = session.playerId.orEmpty(),
                token = session.token.orEmpty(),
                timezone = session.timezone.orEmpty(),
                currency = session.currency.orEmpty(),
                oddsFormat = session.oddsFormat.orEmpty(),
                scriptUrl = session.scriptUrl.orEmpty(),
                externalLinks = session.externalLinks.orEmpty(),
                internalLinks = session.internalLinks.orEmpty(),
                sportPath = session.sportPath.orEmpty(),
                livePath = session.livePath.orEmpty(),
            )
        }
    }

    /** Shows [path] in the page, or keeps it until the page has loaded. */
    fun openPath(path: String) {
        if (!isLoaded) {
            pendingPath = path
            return
        }
        pendingPath = null
        viewModelScope.launch { events.send(Event.RenderPath(path)) }
    }

    /** The page has rendered: its progress goes and a path asked for meanwhile is shown. */
    fun onPageRendered() {
        isLoaded = true
        progress.post(false)
        pendingPath?.let(::openPath)
    }
}
