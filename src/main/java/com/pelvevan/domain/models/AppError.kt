/*
 * Defines the app's error hierarchy as one sealed, serializable interface. Every case is also a
 * `Throwable`, so it can be thrown or carried in a result, and matched exhaustively with `when`.
 * Nested sealed classes group errors by area such as auth, files, location, biometrics and
 * signing. Cases without data are singleton objects. Cases with data are classes.
 */
package com.pelvevan.domain.models

import java.io.IOException
import java.io.Serializable

/**
 * `Serializable` allows errors to be placed in a `Bundle` or `Intent`.
 */
sealed interface AppError : Serializable {

    sealed class AuthError : Exception(), AppError {
        object GoogleError : AuthError()
        object AccountVerificationError : AuthError()
        object AccountLockedError : AuthError()
        object MissingAuthToken : AuthError()
        object PersonNotValidError : AuthError()
    }

    sealed class FileError : Exception(), AppError {
        object CannotOpenFileDescriptorError : FileError()
        object FileTooBig : FileError()
    }

    /**
     * Extends `IOException`, so handlers that catch I/O failures also catch it. `titleId` and
     * `messageId` are `var`, so string resources can be attached after construction. Because this
     * is a data class, they also count in `equals`.
     */
    data class NetworkError(
        val title: String? = null,
        var titleId: Int? = null,
        override val message: String?,
        val code: Int,
        val dataCode: Int?,
        var messageId: Int? = null,
        val externalErrorCode: String? = null,
    ) : IOException(message), AppError

    object NotFound : Exception(), AppError

    object RegistrationEmailAlreadyExistsError : Exception(), AppError

    object MissingDataSource : Exception(), AppError

    object InvalidLocationError : Exception(), AppError

    data class AccountVerificationNeededError(
        val id: Int,
        val onlyIdenfy: Boolean,
    ) : Exception(), AppError

    sealed class GeoComplyError : Exception(), AppError {
        object Unknown : GeoComplyError()
        object MissingLocationPermissions : GeoComplyError()
        object LocationServicesDisabled : GeoComplyError()
        object InvalidLicense : GeoComplyError()
        /**
         * Overrides `message`, so `Throwable.message` returns the supplied text.
         */
        data class Generic(
            val code: Int,
            override val message: String?,
        ) : GeoComplyError()
    }

    sealed class BiometricError : Exception(), AppError {
        /**
         * A plain class, not a data class, so two instances with the same `errorCode` are not
         * equal.
         */
        class UnknownError(val errorCode: Int?) : BiometricError()
        object TooManyAttempts : BiometricError()
        class EnableBiometricError(val errorCode: Int?) : BiometricError()
    }

    object UnknownError : Exception(), AppError

    /**
     * Extends `IOException` like `NetworkError`, unlike the generic `UnknownError` above.
     */
    object UnknownNetworkError : IOException(), AppError

    object NoInternetConnectionError : IOException(), AppError

    object TwoFactorAuthenticationNeededError : Exception(), AppError

    /**
     * A class rather than an object, so each throw creates a new instance with its own stack
     * trace.
     */
    class InitThirdPartyError : Exception(), AppError

    sealed class DokobitError : Exception(), AppError {
        object Waiting : DokobitError()
        object Error : DokobitError()
        object Canceled : DokobitError()
    }

    /**
     * The only case with a fixed message. It explains that the session must not be extended with a
     * PIN or refresh token.
     */
    object SessionsLimitReachedError : IOException(
        "User reached sessions limit, session should not be extended with pin or refreshToken"
    ), AppError
}
