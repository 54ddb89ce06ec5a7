/*
 * Turns a Throwable into the text shown to the user. AppError cases map to their own string
 * resources, and the two biometric errors can append a numeric code. An InterruptedIOException
 * gets a file-metadata message. Every other input, and every branch that yields no text, ends with
 * the generic unknown-auth message, so callers can show the result directly.
 */
package unnamed

import android.content.Context
import com.pelvevan.domain.models.AppError
import java.io.InterruptedIOException

internal class AppErrorMessageMapper : ErrorMapper {
    override fun map(context: Context, error: Throwable): String? {
        var message: String? = null

        // Any throwable that is neither an AppError nor an InterruptedIOException leaves message
        // null and gets the generic text at the end.
        when (error) {
            is AppError -> {
                // Singleton errors are matched by equality and data-carrying subtypes by is. The
                // else branch means the when does not have to name every AppError.
                when (error) {
                    AppError.UnknownNetworkError -> {
                        message = StringResources.getString(context, R.string.error_unknown)
                    }

                    is AppError.NetworkError -> {
                        // A resource id in messageId wins over the error's own message. The raw
                        // message is used only when there is no id and it is non-empty, otherwise
                        // the unknown-error text applies. For example, messageId null and message
                        // "Timeout" gives "Timeout".
                        message = error.message
                        val messageResId = error.messageId
                        if (messageResId != null) {
                            message = StringResources.getString(context, messageResId)
                        } else if (message.isNullOrEmpty()) {
                            message = StringResources.getString(context, R.string.error_unknown)
                        }
                    }

                    is AppError.BiometricError.EnableBiometricError -> {
                        message = StringResources.getString(context, R.string.biometric_auth_service_error)
                        val errorCode = error.errorCode
                        // The error code is optional. When present it is converted to Int and
                        // appended in parentheses, so code 7 gives the service-error text followed
                        // by " (7)". When it is null, the empty string leaves the text unchanged.
                        val errorString = errorCode?.let { wrapNumber(it.toInt(), " (", ")") } ?: ""
                        message += errorString
                    }

                    is AppError.BiometricError.UnknownError -> {
                        message = StringResources.getString(context, R.string.unspecified_biometric_error)
                        val errorCode = error.errorCode
                        // Same optional-suffix rule as the enable-biometric branch.
                        val errorString = errorCode?.let { wrapNumber(it.toInt(), " (", ")") } ?: ""
                        message += errorString
                    }

                    is AppError.BiometricError.TooManyAttempts -> {
                        message = StringResources.getString(context, R.string.biometric_too_many_attempts_error)
                    }

                    AppError.NoInternetConnectionError -> {
                        message = StringResources.getString(context, R.string.screen_error_no_connection_text)
                    }

                    AppError.InvalidLocationError -> {
                        message = StringResources.getString(context, R.string.auth_error_invalid_location)
                    }

                    AppError.AuthError.AccountLockedError -> {
                        message = StringResources.getString(context, R.string.auth_error_account_locked)
                    }

                    // These cases leave message null on purpose so they fall through to the
                    // generic unknown-auth text below.
                    AppError.AuthError.MissingAuthToken -> {}
                    AppError.AuthError.PersonNotValidError -> {
                        message = StringResources.getString(context, R.string.auth_error_person_not_valid)
                    }

                    AppError.AuthError.AccountVerificationError -> {
                        message = StringResources.getString(context, R.string.account_verification_error_biometrics)
                    }

                    // Like MissingAuthToken, these produce no specific text and end with the
                    // generic message below.
                    AppError.TwoFactorAuthenticationNeededError,
                    AppError.UnknownError,
                    is AppError.GeoComplyError,
                    AppError.MissingDataSource,
                    AppError.NotFound -> {}

                    AppError.RegistrationEmailAlreadyExistsError -> {
                        message = StringResources.getString(context, R.string.screen_registration_email_already_exists_error)
                    }

                    AppError.FileError.FileTooBig -> {
                        message = StringResources.getString(context, R.string.file_too_big_error)
                    }

                    AppError.FileError.CannotOpenFileDescriptorError -> {
                        message = StringResources.getString(context, R.string.cannot_open_file_descriptor_error)
                    }

                    is AppError.InitThirdPartyError -> {
                        message = StringResources.getString(context, R.string.init_third_party_error)
                    }

                    AppError.AuthError.GoogleError -> {
                        message = StringResources.getString(context, R.string.google_auth_error)
                    }

                    // Errors with no message of their own get the fallback below.
                    else -> {}
                }
            }

            is InterruptedIOException -> {
                // The is check also matches subclasses such as java.net.SocketTimeoutException,
                // which then get this message too.
                message = StringResources.getString(context, R.string.could_not_save_metadata_for_input_file_error)
            }
        }

        // This catches both the branches that left message null and any branch that produced an
        // empty string, such as a NetworkError whose raw message was used.
        if (message.isNullOrEmpty()) {
            message = StringResources.getString(context, R.string.auth_error_unknown)
        }

        return message
    }
}

/** [number] between [prefix] and [suffix], e.g. " (7)". */
private fun wrapNumber(number: Int, prefix: String, suffix: String): String = "$prefix$number$suffix"
