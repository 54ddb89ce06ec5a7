/*
 * Holds a game id and a one-shot navigation event stream for the age-verification screen.
 */
package com.pelvevan.casino.ui.screens.verifyage

import unnamed.BaseViewModel
import unnamed.SingleLiveEvent

class VerifyYourAgeViewModel(
    private val gameId: Long
) : BaseViewModel() {
    val navigation = SingleLiveEvent<Navigation>()

    sealed class Navigation {
        class OpenGame(val gameId: Long) : Navigation()
        object Back : Navigation()
    }
}
