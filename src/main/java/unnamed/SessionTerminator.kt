/*
 * Holds the dependencies a logout needs and runs the teardown as a SessionTerminatorJob on the
 * background dispatcher. Callers can omit every argument, which then defaults to a Logout event,
 * analytics disabled and an unspecified stop reason.
 */
package unnamed

class SessionTerminator(
    val scope: SessionScope,
    val config: SessionConfig,
    val sessionStore: SessionStore,
    val accountRepository: AccountRepository,
    val walletRepository: WalletRepository,
    val tradeRecorder: TradeRecorder,
    val sessionRepository: SessionRepository,
    val tokenManager: TokenManager,
    val analyticsTracker: AnalyticsTracker,
    val sessionFlusher: SessionFlusher,
) {
    suspend fun terminateSession(
        logoutEvent: SessionEvent = SessionEvent.Logout,
        analyticsEnabled: Boolean = false,
        stopReason: SessionTerminator.StopReason = SessionTerminator.StopReason.NOT_SPECIFIED,
    ) {
        CoroutineContexts.switchTo(DispatcherSet.background) {
            SessionTerminatorJob(this@SessionTerminator, logoutEvent, analyticsEnabled, stopReason).run()
        }
    }

    enum class StopReason(
        val limit: Int?,
    ) {
        /**
         * The limit is passed on to notifySessionEnded, and NOT_SPECIFIED sends null.
         */
        LIMITS_REACHED(2),
        NOT_SPECIFIED(null)
    }
}
