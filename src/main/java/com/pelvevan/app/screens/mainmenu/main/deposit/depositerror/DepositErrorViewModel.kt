package com.pelvevan.app.screens.mainmenu.main.deposit.depositerror

import unnamed.BaseViewModel
import unnamed.SingleLiveEvent

/** The deposit's error result screen: it shows the result and can only be closed. */
class DepositErrorViewModel : BaseViewModel() {

    sealed interface Navigation {
        data object Close : Navigation
    }

    val navigationEvents = SingleLiveEvent<Navigation>()
}
