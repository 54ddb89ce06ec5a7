/*
 * Registers a user and, when registration completes, signs them in locally, turning every outcome
 * into a LoginResult. register calls the data source first, then saves the login data, updates
 * account state, sets the analytics user and logs an event. Failures other than cancellation are
 * mapped by error type and code.
 */
package unnamed

import com.pelvevan.domain.models.AppError
import com.pelvevan.domain.models.auth.LoginData
import com.pelvevan.domain.models.auth.RegisterDataBundle
import unnamed.LoginInteractor.LoginResult
import kotlin.coroutines.cancellation.CancellationException

class RegistrationLoginUseCase(
    private val api: AuthDataSource,
    private val accountRepository: AccountRepository,
    private val loadingIndicator: LoadingIndicator,
    private val analytics: EventChannel2,
    private val stateStore: StatusReporter,
) {

    suspend fun register(
        bundle: RegisterDataBundle,
        isRetry: Boolean,
    ): LoginResult {
        // Every failure inside, including the two null checks below, lands in getOrElse and is
        // mapped to a LoginResult; only cancellation is rethrown.
        return runCatching {
            val (customerId, registered) = api.registerUser(bundle)

            // When the registration is not completed, the returned number identifies the pending verification.
            if (!registered) {
                return@runCatching LoginResult.AccountVerificationNeeded(
                    accountId = customerId.toInt(),
                    onlyIdenfy = false,
                )
            }

            // A retry returns here after a completed registration, saving no data and changing no
            // state.
            if (isRetry) {
                return@runCatching LoginResult.Success
            }

            val email = bundle.email ?: throw IllegalArgumentException("Required value was null.")
            val password = bundle.password ?: throw IllegalArgumentException("Required value was null.")

            val loginData = LoginData(email, password)

            api.saveLoginData(loginData)
            api.setLastSyncTime(customerId)
            accountRepository.updatePresenterState(true)
            accountRepository.refreshUserStatus()

            // fetchUserId runs after refreshUserStatus, and its result becomes the analytics user
            // id.
            val sessionId = accountRepository.fetchUserId()
            analytics.setUserId(sessionId.toString())
            analytics.logEvent(
                AnalyticsEvent.LoginUsername(
                    email = loginData.login,
                ),
            )
            loadingIndicator.show()
            stateStore.report(ExclusionReason.NONE)
            LoginResult.Success
        }.getOrElse { throwable ->
            if (throwable is CancellationException) throw throwable
            // On retry every failure becomes OtherError, with no cleanup or mapping.
            if (isRetry) {
                return LoginResult.OtherError(throwable)
            }
            // Undoes the presenter state set on the success path and hides the indicator, even
            // when the failure came before those steps.
            accountRepository.updatePresenterState(false)
            loadingIndicator.hide()

            when (throwable) {
                is AppError.NetworkError -> {
                    // Example: code 422 with dataCode 24 gives AccountLocked, 422 with dataCode 0
                    // gives IncorrectCredentials, 424 gives SessionTimeout, and 422 with any other
                    // dataCode falls through to OtherError.
                    if (throwable.code == 422 && throwable.dataCode == 24) {
                        LoginResult.AccountLocked
                    } else if (throwable.code == 422 && throwable.dataCode == 0) {
                        LoginResult.IncorrectCredentials(throwable)
                    } else if (throwable.code == 424) {
                        LoginResult.SessionTimeout(throwable)
                    } else {
                        LoginResult.OtherError(throwable)
                    }
                }

                is AppError.AccountVerificationNeededError -> {
                    // Here the id and onlyIdenfy come from the error, unlike the unregistered path
                    // above, which uses the converted customerId and false.
                    LoginResult.AccountVerificationNeeded(
                        accountId = throwable.id,
                        onlyIdenfy = throwable.onlyIdenfy,
                    )
                }

                is AppError.TwoFactorAuthenticationNeededError -> {
                    LoginResult.TwoFactorAuthenticationNeeded
                }

                else -> {
                    LoginResult.OtherError(throwable)
                }
            }
        }
    }
}
