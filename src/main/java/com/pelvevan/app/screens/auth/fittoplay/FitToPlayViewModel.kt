/*
 * Chooses the next screen after login and posts it as a one-shot Navigation event. The choice
 * depends on whether terms must be accepted, whether a fingerprint was already suggested, whether
 * the login is already stored, and on the configured login method and biometric availability. The
 * view model also logs out on request, reporting the LOGOUT reason and posting Finished.
 */
package com.pelvevan.app.screens.auth.fittoplay

import com.pelvevan.domain.models.auth.LoginData
import com.pelvevan.domain.models.auth.TermsMode

import unnamed.AvailabilityState
import unnamed.BaseViewModel4
import unnamed.ContentHolder
import unnamed.DialogController
import unnamed.ExclusionReason
import unnamed.LimitsProvider
import unnamed.LoginLimitChecker
import unnamed.LoginMethod
import unnamed.LogoutUseCase
import unnamed.RemoteFetchUseCase
import unnamed.SingleLiveEvent
import unnamed.StatusReporter
import unnamed.UiConfig
import unnamed.launchFlowWithDefaults

class FitToPlayViewModel(
    private val accountStore: LoginLimitChecker,
    private val userRepository: LoginLimitChecker,
    private val termsCheck: RemoteFetchUseCase,
    private val dialogController: DialogController,
    private val biometricState: ContentHolder,
    private val logoutUseCase: LogoutUseCase,
    private val statusReporter: StatusReporter,
    private val limitsProvider: LimitsProvider,
    private val uiConfig: UiConfig,
) : BaseViewModel4() {

    sealed class Navigation {

        object Finished : Navigation()

        data class SuggestFingerprint(
            val loginData: LoginData?
        ) : Navigation()

        data class Terms(
            val mode: TermsMode,
        ) : Navigation()
    }

    /**
     * Single-event stream read by the fragment's handleNavigation; each Navigation value maps to
     * one screen move.
     */
    val navigation = SingleLiveEvent<Navigation>()

    private suspend fun decideNavigation(
        loginData: LoginData?,
        fingerprintSuggested: Boolean,
    ) {
        // Fetched first and awaited, so every branch below can swap its plain outcome for a Terms
        // screen: Finished becomes Terms(Close) and SuggestFingerprint becomes
        // Terms(SuggestBiometric).
        val termsRequired = termsCheck.loadRemoteData()

        navigation.postValueOnMain(
            if (fingerprintSuggested) {
                // On this path the title is set, but the dialog is not dismissed and no biometric
                // offer is made.
                accountStore.setTitle(loginData?.login)

                if (termsRequired) {
                    Navigation.Terms(TermsMode.TermsModeEvent.Close)
                } else {
                    Navigation.Finished
                }
            } else {
                dialogController.dismiss()
                // A login already in the store skips setTitle and the biometric offer, and ends
                // the same way as the fingerprint-suggested path.
                if (userRepository.store.contains(loginData?.login)) {
                    if (termsRequired) {
                        Navigation.Terms(TermsMode.TermsModeEvent.Close)
                    } else {
                        Navigation.Finished
                    }
                } else {
                    accountStore.setTitle(loginData?.login)

                    val currentAuth = uiConfig.getLoginMethod()
                    // Only BIOMETRICS or PIN with an Available state reaches an offer. For
                    // example, PIN, Available and termsRequired true yield
                    // Terms(SuggestBiometric(loginData)), while termsRequired false yields
                    // SuggestFingerprint(loginData).
                    if (currentAuth == LoginMethod.BIOMETRICS || currentAuth == LoginMethod.PIN) {
                        if (biometricState.content.state == AvailabilityState.Available) {
                            if (termsRequired) {
                                Navigation.Terms(
                                    TermsMode.TermsModeEvent.SuggestBiometric(
                                        loginData,
                                    )
                                )
                            } else {
                                Navigation.SuggestFingerprint(loginData)
                            }
                        } else {
                            if (termsRequired) {
                                Navigation.Terms(TermsMode.TermsModeEvent.Close)
                            } else {
                                Navigation.Finished
                            }
                        }
                    } else {
                        if (termsRequired) {
                            Navigation.Terms(TermsMode.TermsModeEvent.Close)
                        } else {
                            Navigation.Finished
                        }
                    }
                }
            }
        )
    }

    /**
     * launchFlowWithDefaults starts the logout asynchronously, so the report and the Finished
     * navigation below run without waiting for it; a logout error only shows a dialog.
     */
    fun logout() {
        launchFlowWithDefaults(
            onError = ::showErrorDialog,
        ) {
            logoutUseCase.execute()
        }
        // Runs right after the launch is started, so LOGOUT is reported and Finished is posted
        // even if the logout later fails.
        statusReporter.onResult(ExclusionReason.LOGOUT)
        navigation.postValueOnMain(Navigation.Finished)
    }
}
