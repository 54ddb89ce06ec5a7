/*
 * Carries withdrawal-screen navigation events in an unbuffered shared flow. The sealed Navigation
 * type lets the fragment's when cover every event.
 */
package com.pelvevan.app.screens.mainmenu.main.blocked.withdrawals

import unnamed.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

class WithdrawalsBlockedViewModel : BaseViewModel() {

    val navigation: MutableSharedFlow<Navigation> = MutableSharedFlow()

    sealed interface Navigation {

        data object OpenAccountVerification : Navigation
    }
}
