/*
 * Maps each button of the registration choice to one Navigation value set on navigationEvents, and
 * the view model holds no other state, so the click handlers may be called in any order.
 */
package com.pelvevan.app.screens.auth.multiselect.register

import unnamed.BaseViewModel
import unnamed.SingleLiveEvent

/** The multiselect registration's first step: each way in ([RegisterSelectionFragment]'s buttons) becomes one navigation event. */
class RegisterSelectionViewModel : BaseViewModel() {

    val navigationEvents: SingleLiveEvent<Navigation> = SingleLiveEvent()

    sealed class Navigation {
        data object Back : Navigation()
        data object ToManual : Navigation()
        data object ToLogin : Navigation()
        data object ToFlowFirst : Navigation()
        data object ToFlowSecond : Navigation()
    }

    fun onCloseClicked() = navigationEvents.setValue(Navigation.Back)

    fun onCredentialsClicked() = navigationEvents.setValue(Navigation.ToManual)

    fun onLoginClicked() = navigationEvents.setValue(Navigation.ToLogin)

    /**
     * The SmartId button leads to ToFlowFirst and the signature button to ToFlowSecond; because
     * Navigation is sealed, a when over it can be exhaustive.
     */
    fun onSmartIdClicked() = navigationEvents.setValue(Navigation.ToFlowFirst)

    fun onSignatureClicked() = navigationEvents.setValue(Navigation.ToFlowSecond)
}
