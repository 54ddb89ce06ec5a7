package com.pelvevan.app.screens.mainmenu.main.blocked.withdrawals

import unnamed.BaseViewModel
import unnamed.cv1
import unnamed.da9

class WithdrawalsBlockedViewModel : BaseViewModel() {

    /**
     * Every navigation event for this screen goes through this stream, and the fragment is its
     * only collector.
     */
    val navigation: da9<Navigation> = cv1.b(7, null)

    sealed interface Navigation {

        data object OpenAccountVerification : Navigation
    }
}
