package com.pelvevan.app.screens.mainmenu.main.deposit.depositsuccess

import unnamed.BaseViewModel
import unnamed.SingleLiveEvent

/** The deposit's success result screen: it shows the result and can only be closed. */
class DepositSuccessViewModel : BaseViewModel() {

    sealed interface Navigation {
        data object Close : Navigation
    }

    val navigation = SingleLiveEvent<Navigation>()
}
