/*
 * Turns the outcome of a sign-in into navigation or error events. resolveNextStep logs the
 * success, asks remoteFetch whether terms must be accepted, and reads the country config and the
 * PIN setting. When a PIN is enabled it also runs deferredLauncher, and then it posts one
 * destination. handleError sends failures to loginErrors and checks googleSignInPending, which it
 * clears after one use.
 */
package com.pelvevan.app.screens.auth.multiselect.login

import com.pelvevan.domain.models.AppError
import com.pelvevan.domain.models.auth.TermsMode
import unnamed.AgeVerifier
import unnamed.AnalyticsEvent
import unnamed.AppSettings
import unnamed.BaseViewModel4
import unnamed.ConfigProvider
import unnamed.DeferredLauncher
import unnamed.EventSink2
import unnamed.KeyValueStore
import unnamed.LoginInputCollector
import unnamed.RemoteFetchUseCase
import unnamed.SingleLiveEvent
import unnamed.launchFlowWithContext

class LoginViewModel3(
    val keyValueStore: KeyValueStore,
    val ageVerifier: AgeVerifier,
    val configProvider: ConfigProvider,
    val remoteFetch: RemoteFetchUseCase,
    val analyticsLogger: EventSink2,
    val deferredLauncher: DeferredLauncher,
) : BaseViewModel4() {

    sealed class LoginDestination {
        data object Close : LoginDestination()
        data class Terms(val mode: TermsMode) : LoginDestination()
        data object Email : LoginDestination()
        data object CreatePin : LoginDestination()
        data object Locked : LoginDestination()
        data object SmartId : LoginDestination()
        data object Msignature : LoginDestination()
        data object Register : LoginDestination()
        data class Verification(
            val registrationId: Int,
            val onlyIdenfy: Boolean
        ) : LoginDestination()
    }

    sealed class LoginError {
        data class Underage(val throwable: Throwable) : LoginError()
        data class Other(val throwable: Throwable) : LoginError()
    }

    val navigation = SingleLiveEvent<LoginDestination>()
    val loginErrors = SingleLiveEvent<LoginError>()
    var googleSignInPending: Boolean = false


    init {
        // Starts collecting long values from keyValueStore as soon as the view model is built,
        // with a LoginInputCollector that is given this view model; the two null arguments are
        // passed as they stand.
        launchFlowWithContext(keyValueStore.observeLong(), null, null, LoginInputCollector(this))
    }

    /** The selection screen shows again. */
    fun onLoginSelectionScreenOpen() {
        analyticsLogger.send(AnalyticsEvent.LoginView)
    }

    suspend fun resolveNextStep() {
        analyticsLogger.send(AnalyticsEvent.LoginSuccessful("Password", false))
        // The returned boolean decides whether the terms screen comes first; an exception here
        // reaches the caller before any navigation is posted.
        val tncRequired = remoteFetch.loadRemoteData()
        val countriesAreEmpty = configProvider.isEmpty()

        val pinEnabled = AppSettings.isPinEnabled()
        if (pinEnabled) {
            // This call is awaited before a destination is chosen, so navigation is posted only
            // after it completes.
            deferredLauncher.runSuspending()
        }

        // The first matching branch wins, so a player who must accept new terms goes to terms even
        // when a PIN is enabled, and an empty country list only matters once a PIN is enabled.
        val destination = when {
            tncRequired -> LoginDestination.Terms(TermsMode.TermsModeEvent.Close)
            !pinEnabled -> LoginDestination.Close
            // Worked example: if no terms are required, a PIN is enabled and the country list is
            // empty, the result is Close; with countries present, the same inputs give CreatePin.
            countriesAreEmpty -> LoginDestination.Close
            else -> LoginDestination.CreatePin
        }

        navigation.postValue(destination)
    }

    fun handleError(error: Throwable) {
        // A pending Google sign-in turns any failure into a Google error and stores -1 through the
        // keyValueStore before reporting it.
        if(googleSignInPending) {
            // The flag is cleared first, so only the first failure after a Google sign-in is
            // reported as a Google error, and later failures carry their own throwable.
            googleSignInPending = false
            keyValueStore.setLong(-1)
            loginErrors.setValue(LoginError.Other(AppError.AuthError.GoogleError))
        } else {
            loginErrors.setValue(LoginError.Other(error))
        }
    }
}
