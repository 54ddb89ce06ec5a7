package unnamed

import com.pelvevan.domain.models.AppError

/**
 * Runs the registration e-mail check, tolerating a conflict answer: the server answers 409 when
 * the address is already in use, which is reported as true instead of an error.
 */
class ConflictTolerantCall(private val authDataSource: AuthDataSource) : Converter<String> by EmailValidator() {

    /** True when [email] is already in use; any other failure is thrown on. */
    suspend fun callIgnoringConflict(email: String?): Boolean = try {
        authDataSource.requestEmailCheck(email.orEmpty())
        false
    } catch (e: AppError.NetworkError) {
        if (e.code != 409) throw e
        true
    }

    /** The name the credentials step uses for [callIgnoringConflict]. */
    suspend fun isEmailTaken(email: String?): Boolean = callIgnoringConflict(email)
}
