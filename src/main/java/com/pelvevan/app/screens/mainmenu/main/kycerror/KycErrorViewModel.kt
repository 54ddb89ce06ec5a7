/*
 * Holds the one-shot navigation event that the KYC error fragment both posts and observes, limited
 * to the two Navigation cases.
 */
package com.pelvevan.app.screens.mainmenu.main.kycerror

import unnamed.BaseViewModel
import unnamed.SingleLiveEvent

class KycErrorViewModel : BaseViewModel() {
    val navigation = SingleLiveEvent<Navigation>()

    sealed interface Navigation {
        data object UpdateDetailsNavigation : Navigation {
            override fun toString() = "UpdateDetails"
        }
        data object CloseNavigation : Navigation {
            override fun toString() = "Close"
        }
    }
}
