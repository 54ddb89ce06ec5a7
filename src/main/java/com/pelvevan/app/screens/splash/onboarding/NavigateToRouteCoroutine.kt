/*
 * Stores the given route in the account repository, then sends the screen on to the lobby.
 */
package com.pelvevan.app.screens.splash.onboarding

import unnamed.launch

internal fun OnboardingViewModel.navigateToRoute(route: String) {
    launch {
        repository.navigate(route)
        events.postValue(OnboardingViewModel.OnboardingEvent.Lobby)
    }
}
