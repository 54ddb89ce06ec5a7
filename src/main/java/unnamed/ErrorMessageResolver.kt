/*
 * Maps a thrown error to a message string for a screen. Most AppError cases and any other
 * throwable map to null, then fall back to the generic server error title. Only network errors,
 * interrupted I/O and one account-issue auth case pick their own text, and a network error tries
 * its resource id, then its raw title, then the server error title.
 */
package unnamed

import com.pelvevan.domain.models.AppError
import java.io.InterruptedIOException

internal class ErrorMessageResolver : GlobalErrorMapper {
  override fun resolveErrorMessage(screen: BaseScreen<*, *>, e: Throwable): String? =
    when (e) {
      is AppError ->
        when (e) {
          // Example: this case yields null, so takeIf rejects it and the server error title is
          // returned.
          AppError.UnknownNetworkError ->
            null
          is AppError.NetworkError ->
            e.titleId?.let { screen.resolveString(it) } ?: e.title
              ?: screen.resolveString(R.string.error_server_error_title)
          is AppError.BiometricError.EnableBiometricError,
          is AppError.BiometricError.UnknownError,
          is AppError.BiometricError.TooManyAttempts,
          AppError.NoInternetConnectionError,
          AppError.InvalidLocationError,
          AppError.AuthError.AccountLockedError,
          AppError.AuthError.MissingAuthToken,
          AppError.AuthError.PersonNotValidError,
          AppError.AuthError.AccountVerificationError,
          AppError.TwoFactorAuthenticationNeededError,
          AppError.UnknownError,
          is AppError.GeoComplyError,
          AppError.MissingDataSource,
          AppError.NotFound,
          AppError.RegistrationEmailAlreadyExistsError,
          AppError.FileError.FileTooBig,
          AppError.FileError.CannotOpenFileDescriptorError,
          is AppError.InitThirdPartyError,
          -> null
          AppError.AuthError.GoogleError ->
            screen.resolveString(R.string.error_account_issue_description)
          else -> null
        }
      is InterruptedIOException ->
        screen.resolveString(R.string.error_unable_connect_try_again)
      else -> null
    }.takeIf {
      // Null or empty text from any branch is replaced by the server error title.
      !it.isNullOrEmpty()
    }
      ?: screen.resolveString(R.string.error_server_error_title)
}
