/*
 * Defines the balance overview's user intents: deposit, withdraw, or switch to a given currency.
 */
package com.pelvevan.app.screens.mainmenu.main.balanceoverview

import unnamed.CurrencyCode

internal sealed interface BalanceAction {
    data object Deposit : BalanceAction

    data object Withdraw: BalanceAction

    data class ChangeCurrency(val currency: CurrencyCode): BalanceAction
}
