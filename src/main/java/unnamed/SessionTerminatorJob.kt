/*
 * Runs the teardown steps in a fixed order: read the stored session, clear config, account,
 * sessions and wallet, flush, reset the scope, record the event, terminate tokens and set
 * analytics. Only the final notification is wrapped in runCatching.
 */
package unnamed

import timber.log.Timber

class SessionTerminatorJob(
    private val terminator: SessionTerminator,
    private val event: SessionEvent,
    private val analyticsEnabled: Boolean,
    private val reason: SessionTerminator.StopReason,
) {
    suspend fun run(): Result<Unit?> {
        // Read before any clearing step runs.
        val session: StoredSession? = terminator.sessionStore.execute()
        terminator.config.clear()
        terminator.accountRepository.clearAccount()
        terminator.sessionRepository.clearSessions()
        terminator.walletRepository.clearWallet()
        terminator.sessionFlusher.flush()
        terminator.scope.reset()
        terminator.tradeRecorder.record(event)
        terminator.tokenManager.terminate()
        terminator.analyticsTracker.setEnabled(analyticsEnabled)
        // Failures here are logged and returned as a failed Result, while errors from earlier
        // steps propagate to the caller. A null session skips the notification and gives success
        // with null.
        return runCatching {
            session?.let { terminator.config.notifySessionEnded(it, reason.limit) }
        }.onFailure { exception ->
            Timber.e(exception)
        }
    }
}
