package unnamed

import com.pelvevan.domain.models.AppError
import kotlin.coroutines.cancellation.CancellationException

/**
 * Confirms turning two-factor sign-in on with the code the operator sent: the signed-in player's
 * password (as either sign-in kept it with the login data, LoginInteractor) goes with the code to
 * the authentication settings.
 */
class TwoFactorValidator(private val api: PersonalApi, private val logins: AuthDataSource) {

    private val password get() = logins.getSavedLoginData()?.password.orEmpty()

    sealed interface Result {
        data object Valid : Result
        data class Error(val error: Throwable) : Result
        data object Unknown : Result
    }

    /** Asks the operator to send that code: the switch without a code (it answers that a code is needed). */
    suspend fun requestCode() {
        api.authenticate(AuthenticationRequest(password, enabled = true))
    }

    suspend fun validate(code: String): Result = runCatching {
        api.authenticate(AuthenticationRequest(password, enabled = true, code = code))
    }.fold(
        onSuccess = { if (it.authenticationEnabled == true) Result.Valid else Result.Unknown },
        onFailure = {
            if (it is CancellationException) throw it
            if (it is AppError) Result.Error(it) else Result.Unknown
        },
    )
}

/** The same class under the name ServiceBindings binds it by. */
typealias TwoFactorRepository = TwoFactorValidator
