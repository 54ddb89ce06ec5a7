package unnamed

import timber.log.Timber

/**
 * Signs the player out: ends the session on the server (when there is one) and forgets the
 * stored session keys and login data, and the player's data the account repository keeps.
 */
class LogoutUseCase(
    private val api: AuthApi,
    private val dataSource: AuthDataSource,
    private val sessionRepository: SessionRepository,
    private val events: EventSink2,
    private val accountRepository: AccountRepository,
) {
    /** Signs out as [execute] does, reporting [event] (the button the player pressed) as the logout. */
    suspend fun execute(event: AnalyticsEvent) {
        signOut()
        events.send(event)
    }

    suspend fun execute(reason: ExclusionReason? = null) {
        signOut()
        if (reason == null) events.send(AnalyticsEvent.Logout)
    }

    private suspend fun signOut() {
        // A session the server has already ended still has to be forgotten here.
        runCatching { api.logout() }.onFailure { Timber.d(it, "logout call failed") }
        dataSource.logout()
        accountRepository.clearUserData()
        sessionRepository.updateSession(false)
        events.postSyncTime(null)
    }
}
