/*
 * Turns the dialog type into the texts shown and turns dialog actions into one-shot events for the
 * screen. Close and UnderstandClicked both start one launched flow. That flow loads limits, starts
 * a second flow, and then either closes or runs decideNextState. decideNextState fetches a remote
 * flag, records the login as known where needed, reads the auth state and posts exactly one event.
 * Errors from every flow launched here go to showErrorDialog.
 */
package com.pelvevan.app.screens.auth.responsiblegaming

import com.pelvevan.app.R
import com.pelvevan.domain.models.auth.LoginData
import com.pelvevan.domain.models.auth.TermsMode
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.AnalyticsTracker2
import unnamed.AvailabilityState
import unnamed.BaseViewModel4
import unnamed.ContentHolder
import unnamed.DialogController
import unnamed.InitialLoadLambda2
import unnamed.LimitsProvider
import unnamed.LoginLimitChecker
import unnamed.RemoteFetchUseCase
import unnamed.ResponsibleGamingDialogState
import unnamed.ResponsibleGamingSuspend
import unnamed.ScreenTitleSetter
import unnamed.SingleLiveEvent
import unnamed.ViewModelFlowHelpers

/**
 * Shows the responsible-gaming notice and, once it is dismissed, decides where login continues;
 * loginData and isBiometrics may both be null, in which case dismissing only closes.
 */
internal class ResponsibleGamingViewModel(
    private val loginData: LoginData?,
    private val isBiometrics: Boolean?,
    loadModel: ResponsibleGamingDialogType,
    private val loginStore: ScreenTitleSetter,
    private val limitChecker: LoginLimitChecker,
    private val termsCheck: RemoteFetchUseCase,
    private val dialogController: DialogController,
    private val authStateHolder: ContentHolder,
    private val limitsProvider: LimitsProvider,
    val analyticsTracker: AnalyticsTracker2,
) : BaseViewModel4() {
    /**
     * The initial state is fixed once from loadModel and never reassigned in this class. Only
     * DEFAULT passes true as the third argument; the three exclusion types all pass false.
     */
    val dialogState =
        MutableStateFlow(
            when (loadModel) {
                ResponsibleGamingDialogType.DEFAULT -> ResponsibleGamingDialogState(R.string.responsible_gaming_default_title, R.string.responsible_gaming_default_message, true)
                ResponsibleGamingDialogType.SELF_EXCLUDED -> ResponsibleGamingDialogState(R.string.responsible_gaming_self_excluded_title, R.string.responsible_gaming_self_excluded_message, false)
                ResponsibleGamingDialogType.TOO_YOUNG -> ResponsibleGamingDialogState(R.string.responsible_gaming_too_young_title, R.string.responsible_gaming_too_young_message, false)
                ResponsibleGamingDialogType.REGULATORY_EXCLUDED -> ResponsibleGamingDialogState(R.string.responsible_gaming_regulatory_excluded_title, R.string.responsible_gaming_regulatory_excluded_message, false)
            },
        )
    /**
     * Every outcome of handleAction and decideNextState reaches the screen as a post on this event
     * stream.
     */
    val events: SingleLiveEvent<ResponsibleGamingEvent> =
        SingleLiveEvent<ResponsibleGamingEvent>()

    override fun onExit() {
        // Runs InitialLoadLambda2 with no progress callback, so leaving the screen shows no global
        // progress; failures still open the error dialog.
        ViewModelFlowHelpers.launchFlowWithDefaults(this, null, this::showErrorDialog, null, InitialLoadLambda2(this, null))
    }

    fun handleAction(action: ResponsibleGamingDialogAction) {
        // Close and UnderstandClicked lead to the same login continuation. HeaderClicked and
        // PlayLimitsClicked both only post PlayLimitsEvent.
        when (action) {
            ResponsibleGamingDialogAction.Close -> performLogin()
            ResponsibleGamingDialogAction.UnderstandClicked -> performLogin()
            ResponsibleGamingDialogAction.HeaderClicked -> events.post(ResponsibleGamingEvent.PlayLimitsEvent)
            ResponsibleGamingDialogAction.PlayLimitsClicked -> events.post(ResponsibleGamingEvent.PlayLimitsEvent)
        }
    }

    private fun performLogin() {
        // Global progress is shown while this block runs. If getLimits throws, none of the later
        // steps run, no event is posted, and the error dialog is shown instead.
        ViewModelFlowHelpers.launchFlowWithDefaults(this, this::setGlobalProgressVisibility, this::showErrorDialog, null) { _ ->
            limitsProvider.source.getLimits()
            // Starts ResponsibleGamingSuspend as its own flow with the same error handler before
            // the login decision is made.
            ViewModelFlowHelpers.launchFlowWithDefaults(this, null, this::showErrorDialog, null, ResponsibleGamingSuspend(this, null))
            val loginData = this.loginData
            val isBiometrics = this.isBiometrics
            // Without login data or a biometrics flag there is nothing to continue with, so the
            // dialog just closes.
            if (loginData == null || isBiometrics == null) {
                events.post(ResponsibleGamingEvent.CloseEvent)
            } else {
                decideNextState(loginData, isBiometrics)
            }
        }
    }

    /**
     * Example: with isBiometrics false, an unknown login, an Available auth state and the flag
     * true, the result is TermsEvent(SuggestBiometric(loginData)). The same case with the flag
     * false gives SuggestFingerprintEvent. Every other case ends in TermsEvent(Close) when the
     * flag is true and CloseEvent when it is false.
     */
    private suspend fun decideNextState(loginData: LoginData, isBiometrics: Boolean) {
        // Loaded before any branching, so every path waits for it. If it throws, nothing is
        // recorded or posted.
        val suggestionFlag = termsCheck.loadRemoteData()
        val event = if (isBiometrics) {
            // On the biometrics path the login is added without checking limitChecker.store, and
            // dialogController is not dismissed.
            loginStore.addKnownUser(loginData.login)
            if (suggestionFlag) {
                ResponsibleGamingEvent.TermsEvent(TermsMode.TermsModeEvent.Close)
            } else {
                ResponsibleGamingEvent.CloseEvent
            }
        } else {
            // When isBiometrics is false the dialog is dismissed before the known-login check.
            dialogController.dismiss()
            val loginId = loginData.login
            // A login already known (limitChecker.store) is not added again and never reaches a
            // biometric or fingerprint suggestion.
            if (limitChecker.store.contains(loginId)) {
                if (suggestionFlag) {
                    ResponsibleGamingEvent.TermsEvent(TermsMode.TermsModeEvent.Close)
                } else {
                    ResponsibleGamingEvent.CloseEvent
                }
            } else {
                loginStore.addKnownUser(loginId)
                val authState = authStateHolder.content.state
                // Any auth state other than Available counts as not logged in.
                val loggedIn = authState == AvailabilityState.Available
                when {
                    !loggedIn -> {
                        if (suggestionFlag) {
                            ResponsibleGamingEvent.TermsEvent(TermsMode.TermsModeEvent.Close)
                        } else {
                            ResponsibleGamingEvent.CloseEvent
                        }
                    }
                    // A biometric or fingerprint suggestion is offered only to a logged-in player
                    // whose login was not known before and whose isBiometrics flag is false.
                    suggestionFlag -> ResponsibleGamingEvent.TermsEvent(TermsMode.TermsModeEvent.SuggestBiometric(loginData))
                    else -> ResponsibleGamingEvent.SuggestFingerprintEvent(loginData)
                }
            }
        }
        // The only post in this method, so each call emits exactly one event.
        events.post(event)
    }

    /**
     * Contains two stateless objects and two data classes carrying a payload. toString gives short
     * names such as "Close" or "Terms(mode=…)".
     */
    internal sealed interface ResponsibleGamingEvent {
        object CloseEvent : ResponsibleGamingEvent {
            override fun toString(): String = "Close"
        }

        object PlayLimitsEvent : ResponsibleGamingEvent {
            override fun toString(): String = "PlayLimits"
        }

        data class TermsEvent(val mode: TermsMode) : ResponsibleGamingEvent {
            override fun toString(): String = "Terms(mode=$mode)"
        }

        data class SuggestFingerprintEvent(val loginData: LoginData) : ResponsibleGamingEvent {
            override fun toString(): String = "SuggestFingerprint(loginData=$loginData)"
        }
    }

}
