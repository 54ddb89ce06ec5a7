/*
 * Schedules a delay on the account repository, then suspends until a remote-policy observation of
 * the account settings completes.
 */
package unnamed

internal class DelayedInvoker(
    private val accountSettingsRepository: AccountRepository
) {
    suspend fun delayForExternalChange(duration: Long) {
        accountSettingsRepository.scheduleDelay(duration)
        accountSettingsRepository.observe(fetchPolicy = FetchPolicy.REMOTE).await()
    }
}
