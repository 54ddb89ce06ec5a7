/*
 * Confirms the account with the saved login password and the exclusion period's hours. Without
 * saved login data, an empty password is sent.
 */
package unnamed

class LoginWithStoredPassword(private val sessionStore: AuthDataSource, private val authRepository: AccountRepository) {
    suspend fun loginWithStoredPassword(exclusionPeriod: ExclusionPeriod) = authRepository.confirmWithPassword(sessionStore.getSavedLoginData()?.password.orEmpty(), exclusionPeriod.hours)
}
