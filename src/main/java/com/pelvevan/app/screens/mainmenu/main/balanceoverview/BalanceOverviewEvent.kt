/*
 * A single-case event that carries the balance details to show.
 */
package com.pelvevan.app.screens.mainmenu.main.balanceoverview

import unnamed.BalanceDetails

sealed class BalanceOverviewEvent {

    class DetailsShown(val details: BalanceDetails) : BalanceOverviewEvent()
}
