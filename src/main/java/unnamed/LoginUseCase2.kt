package unnamed

import com.pelvevan.domain.models.AppError

/**
 * Checks with the operator what the multi-step login and registration flows enter before they go
 * on: the personal code (the e-ID registration's code step, the registration's SSN step) and the
 * phone number (the Mobile-ID registration). Each check answers a [LoginResult]: what the operator
 * found, or why it refused; any other failure is thrown to the caller.
 */
class LoginUseCase2(private val api: AuthApi) {

    /**
     * The personal code check. An empty code is not sent; the operator's answer says whether the
     * code is valid and, when it is, the gender and birth date it holds. A code of the wrong form
     * is refused (422).
     */
    suspend fun verify(code: String): LoginResult<CheckPersonalCodeValidResponse, LoginResult.Error> {
        if (code.isBlank()) return LoginResult.LoginError(LoginResult.Error.EmptyPin)
        return try {
            LoginResult.LoginSuccess(api.checkPersonalCode(CheckPersonalCodeValidRequest(code.trim())))
        } catch (e: AppError.NetworkError) {
            if (e.code != HTTP_VALIDATION_ERROR) throw e
            LoginResult.LoginError(LoginResult.Error.InvalidPin)
        }
    }

    /**
     * The registration's phone check: a number the operator takes is available, one an account
     * holds (409) is not; a number it refuses (422) or a refused session (401) is an error.
     */
    suspend fun checkPhone(phone: String): LoginResult<CheckPhoneValidResponse, AuthError> = try {
        api.checkPhone(phone)
        LoginResult.LoginSuccess(CheckPhoneValidResponse(exists = false))
    } catch (e: AppError.NetworkError) {
        when (e.code) {
            HTTP_CONFLICT -> LoginResult.LoginSuccess(CheckPhoneValidResponse(exists = true))
            HTTP_VALIDATION_ERROR -> LoginResult.LoginError(AuthError.InvalidCredentialsError)
            HTTP_UNAUTHORIZED -> LoginResult.LoginError(AuthError.UnauthorizedError)
            else -> throw e
        }
    }

    /** What a check found ([LoginSuccess.data]) or why the operator refused it ([LoginError.error]). */
    sealed interface LoginResult<out T, out E> {
        data class LoginSuccess<out T>(val data: T) : LoginResult<T, Nothing>

        data class LoginError<out E>(val error: E) : LoginResult<Nothing, E>

        /** Why a personal code was refused. */
        enum class Error { EmptyPin, InvalidPin }

        /** The name the registration's SSN step uses for [Error]. */
        typealias Type = Error
    }

    private companion object {
        const val HTTP_UNAUTHORIZED = 401
        const val HTTP_CONFLICT = 409
        const val HTTP_VALIDATION_ERROR = 422
    }
}
