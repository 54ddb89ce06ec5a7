package com.pelvevan.app.screens.splash.onboarding

import unnamed.OnboardingPage
import unnamed.OnboardingStep

/** What the player does on the onboarding screen; [OnboardingViewModel.handleEvent] takes each. */
sealed class OnboardingAction {
    /** Go on from [step]. */
    open class ContinueStep(val step: OnboardingStep) : OnboardingAction()

    /** The page's next button: go on from the step the page shows. */
    class Next(val page: OnboardingPage) : ContinueStep(page.step)

    data object Idle : OnboardingAction()

    /** The player is back from a permission prompt: the current step is tried again. */
    data object ContinueAfterPermissions : OnboardingAction()

    /** The consent dialog was closed, with the analytics consent given or not. */
    data class CloseConsentDialog(val isConsentGranted: Boolean) : OnboardingAction()
}
