/*
 * Holds the state for the password success screen: the flow given at construction, exposed as
 * observable data, and a one-shot stream of back or close requests that the fragment turns into
 * navigation.
 */
package com.pelvevan.app.screens.auth.forgotpassword.success

import com.pelvevan.domain.models.ChangePasswordFlow
import unnamed.BaseViewModel
import unnamed.PostableLiveData
import unnamed.PrefsRepository
import unnamed.SingleLiveEvent

class ForgotPasswordSuccessViewModel(
    flow: ChangePasswordFlow,
    private val email: String,
    private val repository: PrefsRepository
) : BaseViewModel() {

    sealed interface Navigation {
        data object Back : Navigation
        data object Close : Navigation
    }

    /**
     * Seeded with the constructor flow, so an observer gets a value as soon as it subscribes.
     */
    val currentFlow = PostableLiveData<ChangePasswordFlow>(flow)

    val navigation = SingleLiveEvent<Navigation>()

}
