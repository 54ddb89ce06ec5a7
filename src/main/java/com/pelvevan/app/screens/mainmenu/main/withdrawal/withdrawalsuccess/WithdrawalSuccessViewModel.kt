package com.pelvevan.app.screens.mainmenu.main.withdrawal.withdrawalsuccess

import unnamed.BaseViewModel

/** The withdrawal's success screen: it shows the message and closes; it has no state of its own. */
class WithdrawalSuccessViewModel : BaseViewModel()
