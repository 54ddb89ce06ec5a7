/*
 * Carries the bonus menu's navigation events in a SingleLiveEvent, which MyBonusMenuFragment
 * observes and maps to destinations.
 */
package com.pelvevan.app.screens.mainmenu.main.bonus

import unnamed.BaseViewModel
import unnamed.SingleLiveEvent

class MyBonusMenuViewModel : BaseViewModel() {
    sealed class Navigation {
        object OpenBonusCode : Navigation()
        object Back : Navigation()
    }

    val navigation = SingleLiveEvent<Navigation>()
}
