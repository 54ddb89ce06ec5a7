/*
 * Maps a sign-in or registration failure to the translation key shown to the user, and logs the
 * pair with Timber.
 */
package unnamed

import com.pelvevan.domain.models.AppError
import timber.log.Timber

object ErrorTranslationKeys {
    @JvmStatic
    fun getErrorTranslationKey(isRegisterScreen: Boolean, throwable: Throwable): String {
        // Only AppError.NetworkError yields a code, and for code 12 the nested dataCode is used
        // when present: code 12 with dataCode 6005 gives 6005. Any other throwable leaves code
        // null and gets the generic key.
        val code = (throwable as? AppError.NetworkError)?.let { error ->
            if (error.code == 12) error.dataCode ?: error.code else error.code
        }

        val errorMessageKey = if (isRegisterScreen) {
            if (code == null) {
                "dokobit_register_error"
            } else {
                when (code) {
                    6001 -> "registration_dokobit_error_6001"
                    6005 -> "registration_dokobit_error_6005"
                    6006 -> "registration_dokobit_error_6006"
                    6007 -> "registration_dokobit_error_6007"
                    7023 -> "registration_dokobit_error_7023"
                    8 -> "PersonExists"
                    9 -> "registration_dokobit_error_9"
                    10000 -> "registration_dokobit_error_10000"
                    else -> ErrorKeyFormatter.format(code, "dokobit_register_error")
                }
            }
        } else {
            if (code == null) {
                "dokobit_login_error"
            } else {
                // Login has no fixed table; every code goes through ErrorKeyFormatter with the
                // login key as base.
                ErrorKeyFormatter.format(code, "dokobit_login_error")
            }
        }
        Timber.d("$throwable, translation key - $errorMessageKey")

        return errorMessageKey
    }
}
