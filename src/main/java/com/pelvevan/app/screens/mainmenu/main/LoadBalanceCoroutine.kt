/*
 * Reads the current user status once and posts to the view model's events whichever
 * deposit-related event selectByUserStatus picks for that status.
 */
package com.pelvevan.app.screens.mainmenu.main

import com.pelvevan.app.screens.mainmenu.main.MainViewModel.NavigationEvent
import kotlinx.coroutines.flow.first
import unnamed.selectByUserStatus

internal suspend fun MainViewModel.loadBalance() {
    // first() suspends until a status is available.
    val userStatus = dependencies.currentUserUseCase.flow().first()
    // Deposit when allowed, otherwise the blocked or verification screen
    val depositNavigationEvent = selectByUserStatus(
        userStatus,
        NavigationEvent.Deposit,
        NavigationEvent.DepositsBlocked,
        NavigationEvent.Verification,
    )
    events.setValue(depositNavigationEvent)
}
