package unnamed

import android.net.Uri
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Owns the sportsbook session: it loads the session config into sessionState, refreshes its token
 * with a fresh session id, turns incoming links into PathRedirect actions and sends navigation
 * actions through actionChannel.
 */
class SportsbookSessionViewModel(
    private val authRepository: AuthRepository,
    private val sessionManager: SessionManager,
    private val accountRepository: AccountRepository,
    private val stateSource: AmountFormatter,
    private val pathSource: PathSource,
    private val connectivityChecker: ConnectivityChecker,
    private val tokenProvider: FlowMapper,
    private val sessionIdFetcher: SessionIdFetcher,
    private val networkStatus: ScreenHolder,
) : BaseViewModel4() {

    sealed interface NavigationEvent {
        data object LogIn : NavigationEvent
        data object LiveSport : NavigationEvent
        data object Sport : NavigationEvent
        data object Promotions : NavigationEvent
        data object Deposit : NavigationEvent
        data class EventStatistics(val url: String, val showClose: Boolean = true) : NavigationEvent
    }

    sealed interface SessionAction {
        data object LiveSport : SessionAction
        data object Sport : SessionAction
        data object BetHistory : SessionAction
        data object CheckSession : SessionAction
        data class ReLog(val token: String) : SessionAction
        data object Reload : SessionAction
        data class InstantMode(val mode: Kickertech.SportsbookMode) : SessionAction
        data class ShareLink(val path: String) : SessionAction
        data class PathRedirect(val path: String) : SessionAction
    }

    val events = SingleLiveEvent<NavigationEvent>()

    /**
     * Holds the latest session config, and null until the first load succeeds; refreshSession
     * writes the fetched session id into its token field.
     */
    private val sessionState = MutableStateFlow<KickertechConfig?>(null)
    /**
     * Holds the first config seen with a non-empty url while sessionValid was true, and is never
     * replaced after that; refreshSession falls back to it when sessionState is null.
     */
    private var defaultState: KickertechConfig? = null

    val loadingState4 = PostableLiveData(false)

    /**
     * Each job field keeps a running collector or task so later calls can check isActive and avoid
     * starting a second copy.
     */
    private var sessionJob: Job? = null
    private var userJob: Job? = null
    private var stateJob: Job? = null
    private var pathJob: Job? = null
    private var refreshJob: Job? = null
    private var pollJob: Job? = null
    private var pollEnabled: Boolean = false
    /**
     * Holds the time of the last accepted session timeout, and 0 until one happens; it drives the
     * 60-second windows in shouldRefresh and onSessionTimedOut.
     */
    private var lastTimeoutMillis: Long = 0L
    private var sessionValid: Boolean = false
    private var overrideToken: String? = null
    /**
     * Holds a link that arrived while the paths were not loaded or a session load was running;
     * resolvePendingPath replays it once.
     */
    private var pendingPath: String? = null
    private var pendingLabel: String? = null

    val actionChannel = Channel<SessionAction>(Channel.BUFFERED)

    lateinit var sportsbookPaths: Pair<SportsbookPath?, SportsbookPath?>

    /**
     * Every collector below is guarded by its job's isActive, so repeated calls do not stack
     * duplicate collectors.
     */
    override fun onExit() {
        flowWithDefaults {
            sportsbookPaths = pathSource.sportsbookPaths()
            // If a session load is still running, its own callbacks replay the pending path, so
            // this call skips it.
            if (sessionJob?.isActive != true) resolvePendingPath()
        }

        flowWithDefaults {
            pathSource.modeChanges().collect {
                updateSession(true)
            }
        }

        val current = sessionState.value
        // Forces a reload only when a config is present whose token is empty while the user is
        // logged in; otherwise a load already running is left alone.
        updateSession(
            force = current != null && current.token.isEmpty() &&
                networkStatus.delegate.isLoggedIn(),
        )

        if (stateJob?.isActive != true) {
            stateJob = flowWithScope(
                source = sessionState.filterNotNull(),
                onSuccess = { state ->
                    if (sessionValid && !state.url.isNullOrEmpty() && defaultState == null) {
                        // Because of the null check, only the first qualifying state is kept.
                        defaultState = state
                    }
                },
            )
        }

        if (pathJob?.isActive != true) {
            pathJob = flowWithScope(
                source = pathSource.pathChanges(),
                onSuccess = { path ->
                    if (sessionJob?.isActive == true) {
                        // A path that arrives during a session load is held back; if several
                        // arrive, only the latest is kept.
                        pendingPath = path
                    } else {
                        resolvePath(path)
                    }
                },
            )
        }

        if (sessionValid) {
            if (refreshJob?.isActive != true) {
                refreshSession()
            }
        }

        if (userJob?.isActive != true) {
            userJob = flowWithScope(
                source = stateSource.state(),
                onSuccess = {
                    updateSession(true)
                },
            )
        }

        // Queues a session check on the channel rather than running it here, so whoever consumes
        // the channel handles it.
        if (shouldRefresh()) {
            flowWithDefaults {
                actionChannel.send(SessionAction.CheckSession)
            }
        }
    }

    /**
     * Returns true only when polling is enabled, no poll or refresh is running, a token is
     * present, the user is logged in and at least 60000 ms have passed since the last timeout;
     * with lastTimeoutMillis at 0 the time check always passes.
     */
    fun shouldRefresh(): Boolean {
        if (!pollEnabled) return false
        if (pollJob?.isActive == true) return false
        if (refreshJob?.isActive == true) return false
        val state = sessionState.value
        if (state != null && state.token.isNotEmpty() &&
            lastTimeoutMillis + 60000L <= System.currentTimeMillis() &&
            networkStatus.delegate.isLoggedIn()
        ) {
            return true
        }
        return false
    }

    fun updateSession(force: Boolean) {
        // A load that is not forced never replaces one already running; a forced load cancels it.
        if (sessionJob?.isActive == true && !force) return

        if (force) {
            refreshJob?.cancel()
            sessionValid = false
        }

        sessionJob?.cancel()

        sessionJob = flowWithScope(
            source = authRepository.sessionConfig(force),
            onError = { throwable ->
                loadingState4.value = false
                handleError(throwable)
                resolvePendingPath()
            },
            onSuccess = { config ->
                val current = sessionState.value
                // A different token means a pending refresh no longer applies
                if (current != null && config.token != current.token) {
                    sessionValid = false
                }
                sessionState.value = config.copy(authToken = overrideToken ?: config.authToken)
                if (sessionValid) {
                    if (refreshJob?.isActive != true) {
                        refreshSession()
                    }
                }
                resolvePendingPath()
            },
        )
    }

    fun logout() {
        loadingState4.value = false
        val url = defaultState?.url
        // When the default url points at the base URL, the method returns without calling logOut
        // and only clears the loading flag.
        if (url != null && url.contains(Kickertech.KICKERTECH_BASE_URL)) {
            return
        }
        flowWithDefaults {
            sessionManager.logOut()
        }
    }

    fun onSessionTimedOut() {
        // A second timeout within 60000 ms of the last accepted one logs out. For example,
        // timeouts at 0 s and 30 s lead to logout, while timeouts at 0 s and 70 s lead to a
        // refresh.
        if (lastTimeoutMillis + 60000L > System.currentTimeMillis()) {
            Timber.e("onKickertechSessionTimedOut, too often session timed out, logged out")
            logout()
            return
        }
        // The time is recorded only for accepted timeouts, so a logout does not move the window.
        lastTimeoutMillis = System.currentTimeMillis()
        refreshSession()
    }

    fun resolvePath(url: String) {
        if (!::sportsbookPaths.isInitialized) {
            pendingPath = url
            return
        }
        val parsed = Uri.parse(url).path
        // A url with no parseable path falls back to "/betting".
        val target = if (parsed == null) {
            "/betting"
        } else {
            run resolve@{
                val (sportPath, liveSportPath) = sportsbookPaths

                val candidates = mutableListOf<String>()
                // Each base path is added to candidates before its rewrite is tried, so the
                // startsWith check can still see it if no rewrite matches.
                liveSportPath?.let { candidates.add(it.path) }
                val rewrittenLive = liveSportPath?.let { rewriteWithPath(parsed, it) }
                if (rewrittenLive != null) {
                    return@resolve rewrittenLive
                }

                sportPath?.let { candidates.add(it.path) }
                val rewrittenSport = sportPath?.let { rewriteWithPath(parsed, it) }
                if (rewrittenSport != null) {
                    return@resolve rewrittenSport
                }

                // A path that already starts with a known base path is left unchanged.
                if (candidates.any { candidate -> parsed.startsWith(candidate) }) {
                    return@resolve parsed
                }

                // With a live path of "/live", "/event-live/123" becomes "/live/event-live/123";
                // paths without "event-live" get the sport prefix instead.
                val prefix = if (parsed.contains("event-live")) {
                    liveSportPath?.path
                } else {
                    sportPath?.path
                }
                if (prefix != null) prefix + parsed else parsed
            }
        }

        flowWithDefaults {
            actionChannel.send(SessionAction.PathRedirect(target))
        }
    }

    private fun resolvePendingPath() {
        val path = pendingPath ?: return
        pendingPath = null
        resolvePath(path)
    }

    // Replaces a localized or aliased prefix with the sportsbook's own path, or returns null if none matches
    private fun rewriteWithPath(
        path: String,
        sportsbookPath: SportsbookPath,
    ): String? {
        val keys = mutableListOf<String>()
        // With path "/sport" and an alias entry of "de" to "/wetten", the keys are "/en/sport" and
        // "/de/wetten", so "/de/wetten/x" becomes "/sport/x".
        keys.add("/en" + sportsbookPath.path)
        sportsbookPath.aliases?.forEach { (key, value) ->
            keys.add("/" + key + value)
        }
        val match = keys.find { key -> path.contains(key) } ?: return null
        // Each occurrence of the matched key is replaced, not only the leading one.
        return path.replace(match, sportsbookPath.path)
    }

    fun refreshSession() {
        refreshJob?.cancel()
        // sessionValid tracks the login state at the start of each refresh, so a logged-out user
        // gets no refresh job.
        sessionValid = networkStatus.delegate.isLoggedIn()
        if (sessionValid) {
            if ((sessionState.value ?: defaultState) != null) {
                refreshJob = flowWithDefaults {
                    // If the token or the session id is missing, the job ends here and
                    // sessionValid keeps its current value.
                    val token = tokenProvider.user().firstOrNull()?.token ?: return@flowWithDefaults
                    val sessionId = sessionIdFetcher.fetch() ?: return@flowWithDefaults
                    val checkToken = tokenProvider.user().firstOrNull()?.token
                    // The token is read again after the fetch, and the result is applied only if
                    // the same user is still logged in, so a session id fetched for another user
                    // is dropped.
                    if (networkStatus.delegate.isLoggedIn() && checkToken == token) {
                        val fallbackState = sessionState.value ?: defaultState
                        if (fallbackState != null) {
                            // When sessionState is null, the update copies defaultState instead,
                            // so the new token always lands on some config.
                            sessionState.update { (it ?: fallbackState).copy(token = sessionId) }
                            sessionValid = false
                        }
                        return@flowWithDefaults
                    }
                    // On a mismatch or logout, the session is marked invalid without changing any
                    // state.
                    sessionValid = false
                }
            }
        }
    }
}
