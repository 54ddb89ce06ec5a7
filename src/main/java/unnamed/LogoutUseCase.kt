package unnamed

import kotlinx.coroutines.async
import timber.log.Timber

/**
 * Signs the player out: ends the session on the server (when there is one) and forgets the
 * stored session keys and login data, and the player's data the account repository keeps. The
 * sign-out runs on the app's [scope]: it completes when the screen that asked for it ends
 * meanwhile (the main menu closes its sheet as its Log out starts), and the caller waits for it.
 */
class LogoutUseCase(
    private val api: AuthApi,
    private val dataSource: AuthDataSource,
    private val sessionRepository: SessionRepository,
    private val events: EventSink2,
    private val accountRepository: AccountRepository,
    private val scope: AppCoroutineScope,
) {
    /** Signs out as [execute] does, reporting [event] (the button the player pressed) as the logout. */
    suspend fun execute(event: AnalyticsEvent) = scope.async {
        signOut()
        events.send(event)
    }.await()

    suspend fun execute(reason: ExclusionReason? = null) = scope.async {
        signOut()
        if (reason == null) events.send(AnalyticsEvent.Logout)
    }.await()

    private suspend fun signOut() {
        // A session the server has already ended still has to be forgotten here.
        runCatching { api.logout() }.onFailure { Timber.d(it, "logout call failed") }
        dataSource.logout()
        accountRepository.clearUserData()
        sessionRepository.updateSession(false)
        events.postSyncTime(null)
    }
}
