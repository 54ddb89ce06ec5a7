/*
 * Turns a triple of user status, session time and balances into the user name and the balance
 * state that the main view model publishes.
 */
package com.pelvevan.app.screens.mainmenu.main

import androidx.lifecycle.MutableLiveData
import com.pelvevan.app.screens.mainmenu.main.MainViewModel.BalanceState
import unnamed.AppSettings
import unnamed.Balances
import unnamed.Brand
import unnamed.UserStatus

private fun MainViewModel.updateBalance(triple: Triple<UserStatus?, Long, Balances?>) {
    val (status, sessionTimeMillis, balanceResult) = triple

    // A null status returns before anything is set, so the name and balance already shown stay as
    // they were.
    if (status == null) {
        return
    }

    userName.setValue("${status.firstName} ${status.lastName}")

    // The brand decides which currency and which balance are shown
    val currency = when (Brand.BrandProvider.get()) {
        Brand.RealBalance -> AppSettings.instance.defaultCurrency()
        else -> status.currency
    }
    // A null balance result publishes LoadingBalance, even when the status and session time are
    // known.
    val balanceState = balanceResult?.let {

        val balance = when (Brand.BrandProvider.get()) {
            Brand.RealBalance -> balanceResult.realBalance
            else -> balanceResult.playableBalance
        }

        BalanceState.LoadedBalance(
            balance = balance,
            bonus = balanceResult.bonusBalance,
            lastLoginDate = status.lastLoginAt,
            sessionTimeMillis = sessionTimeMillis,
            playerId = status.id,
            currency = currency,
        )
    } ?: BalanceState.LoadingBalance
    (this.balanceState as MutableLiveData<BalanceState>).setValue(balanceState)
}
