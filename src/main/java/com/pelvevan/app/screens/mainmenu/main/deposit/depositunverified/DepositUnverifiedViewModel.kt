package com.pelvevan.app.screens.mainmenu.main.deposit.depositunverified

import unnamed.BaseViewModel
import unnamed.SingleLiveEvent

/** The deposit's unverified result screen: it shows the result and can only be closed. */
class DepositUnverifiedViewModel : BaseViewModel() {

    sealed interface Navigation {
        data object Close : Navigation
    }

    val navigation = SingleLiveEvent<Navigation>()
}
