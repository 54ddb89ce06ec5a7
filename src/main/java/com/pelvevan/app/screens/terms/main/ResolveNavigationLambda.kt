/*
 * Suspend block that records acceptance of the terms through the view model's account source, then
 * maps the view model's TermsMode to a Navigation target and posts it with postValueOnMain.
 */
package com.pelvevan.app.screens.terms.main

import com.pelvevan.app.screens.terms.main.TermsMainViewModel.Navigation
import com.pelvevan.domain.models.auth.TermsMode
import kotlinx.coroutines.CoroutineScope

class ResolveNavigationLambda(
    private val owner: TermsMainViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The acceptance is recorded (the holder's account repository) before the destination is
        // resolved, for every mode.
        owner.accountSource.source.acceptTermsAndConditions()

        // Picks the next screen from the mode the terms screen was opened with.
        val mode = this.owner.mode
        // The when is an expression, so it must cover every mode; both Close and LoginFlow lead to
        // Navigation.Close.
        val nextNavigation = when (mode) {
            TermsMode.TermsModeEvent.Close -> {
                Navigation.Close
            }
            is TermsMode.TermsModeEvent.SuggestBiometric -> {
                // Modes that carry data are matched with is, and their fields are copied in the
                // same order into the matching Navigation.
                Navigation.SuggestBiometric(mode.data)
            }
            is TermsMode.TermsModeEvent.KycError -> {
                Navigation.KycError(
                    mode.isMajor,
                    mode.data,
                    mode.isBiometrics
                )
            }
            is TermsMode.TermsModeEvent.ResponsibleGaming -> {
                Navigation.ResponsibleGaming(
                    mode.data,
                    mode.isBiometrics
                )
            }
            // Splash is the one mode here outside TermsModeEvent, and it is the only one that
            // leads to CompleteSplash.
            TermsMode.Splash -> {
                Navigation.CompleteSplash
            }
            TermsMode.TermsModeEvent.LoginFlow -> {
                Navigation.Close
            }
        }
        // If acceptTermsAndConditions throws, this post is never reached and the screen stays
        // where it is.
        this.owner.navigation.postValueOnMain(nextNavigation)
    }
}
