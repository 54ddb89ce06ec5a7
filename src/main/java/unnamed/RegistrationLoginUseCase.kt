package unnamed

import com.pelvevan.domain.models.AppError
import com.pelvevan.domain.models.auth.LoginData
import com.pelvevan.domain.models.auth.RegisterDataBundle
import unnamed.AuthFlowResult.LoginResult

class RegistrationLoginUseCase(
    private val api: AuthDataSource,
    private val authManager: AccountRepository,
    private val sessionManager: LoadingIndicator,
    private val analytics: EventChannel2,
    private val stateStore: SyncState,
) {

    suspend fun register(
        bundle: RegisterDataBundle,
        isRetry: Boolean,
    ): LoginResult {
        // Every failure inside, including the two null checks below, lands in getOrElse and is
        // mapped to a LoginResult; nothing is rethrown.
        return runCatching {
            val (customerId, registered) = api.registerAccount(bundle)

            // When the registration is not completed, the returned number identifies the pending verification.
            if (!registered) {
                // An incomplete registration stops here, before any credentials, login state or
                // analytics are touched.
                return@runCatching LoginResult.AccountVerificationNeeded(
                    verificationId = customerId.toInt(),
                    verifyWithId = false,
                )
            }

            // A retry reports Success right after registering and skips saving credentials,
            // session, analytics and sync updates.
            if (isRetry) {
                return@runCatching LoginResult.Success
            }

            val email = bundle.email ?: throw IllegalArgumentException("Required value was null.")
            val password = bundle.password ?: throw IllegalArgumentException("Required value was null.")

            val loginData = LoginData(email, password)

            // Credentials and customer id are stored before the account is marked logged in and
            // refreshed.
            api.saveLoginData(loginData)
            api.saveCustomerId(customerId)
            authManager.setLoggedIn(true)
            authManager.refreshAccount()

            val sessionId = authManager.fetchSessionId()
            analytics.setSessionId(sessionId)
            analytics.logEvent(
                AnalyticsEvent.LoginUsername(
                    login = loginData.login,
                ),
            )
            sessionManager.onSuccess()
            stateStore.update(SyncMode.NONE)
            LoginResult.Success
        }.getOrElse { throwable ->
            if (isRetry) {
                return LoginResult.OtherError(throwable)
            }
            authManager.setLoggedIn(false)
            sessionManager.onFailure()

            when (throwable) {
                is AppError.NetworkError -> {
                    // 422 with dataCode 24 means locked and 422 with dataCode 0 means wrong
                    // credentials; any other 422 falls through to OtherError.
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
                    LoginResult.AccountVerificationNeeded(
                        verificationId = throwable.verificationId,
                        verifyWithId = throwable.onlyIdenfy,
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
