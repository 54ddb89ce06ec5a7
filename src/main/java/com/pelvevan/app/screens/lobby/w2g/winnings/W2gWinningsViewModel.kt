/*
 * Keeps the winnings screen state: the prize amount, two policy flags, a claim-button flag and
 * one-shot navigation events. Both flags start false, so claiming stays disabled until each box is
 * checked.
 */
package com.pelvevan.app.screens.lobby.w2g.winnings

import java.math.BigDecimal
import unnamed.BaseViewModel
import unnamed.NavigatorHolder
import unnamed.PostableLiveData
import unnamed.SingleLiveEvent

internal class W2gWinningsViewModel(
    amount: BigDecimal,
    val interactor: NavigatorHolder
) : BaseViewModel() {
    val amount = PostableLiveData(amount)
    val claimButtonEnabled = PostableLiveData(false)
    val navigation = SingleLiveEvent<Navigation>()
    val claimPolicyChecked = PostableLiveData(false)
    val otherPolicyChecked = PostableLiveData(false)

    // Claiming requires both policies to be accepted
    fun updateClaimButtonState() {
        // A null value counts as unchecked; with claim true and other false, the button gets
        // false.
        val claimPolicy = claimPolicyChecked.value == true
        val otherPolicy = otherPolicyChecked.value == true
        claimButtonEnabled.postValue(claimPolicy && otherPolicy)
    }

    sealed class Navigation {
        object Back : Navigation()
        object OpenRules : Navigation()
        object OpenClaim : Navigation()
    }
}
