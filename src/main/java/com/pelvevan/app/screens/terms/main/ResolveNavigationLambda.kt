package com.pelvevan.app.screens.terms.main

import com.pelvevan.app.screens.terms.main.TermsMainViewModel.Navigation
import com.pelvevan.domain.models.auth.TermsMode
import kotlinx.coroutines.CoroutineScope

class ResolveNavigationLambda(
    private val owner: TermsMainViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The tracking event is sent before the destination is resolved, so it fires for every
        // mode.
        owner.eventTracker.service.send()

        // Picks the next screen from the mode the terms screen was opened with.
        val mode = this.owner.mode
        // The when is exhaustive over TermsMode, so adding a mode forces a new branch here.
        val navigation2 = when (mode) {
            TermsMode.TermsModeEvent.CloseEvent -> {
                Navigation.Close
            }
            is TermsMode.TermsModeEvent.SuggestBiometricEvent -> {
                Navigation.SuggestBiometric(mode.data)
            }
            is TermsMode.TermsModeEvent.KycErrorEvent -> {
                Navigation.KycError(
                    mode.isMajor,
                    mode.data,
                    mode.isBiometrics
                )
            }
            is TermsMode.TermsModeEvent.ResponsibleGamingEvent -> {
                Navigation.ResponsibleGaming(
                    mode.data,
                    mode.isBiometrics
                )
            }
            TermsMode.SplashMode -> {
                Navigation.CompleteSplash
            }
            // The login flow ends the same way as an explicit close event.
            TermsMode.TermsModeEvent.LoginFlowEvent -> {
                Navigation.Close
            }
        }
        // Exactly one navigation event is posted per invocation.
        this.owner.navigationEvents.post(navigation2)
    }
}
