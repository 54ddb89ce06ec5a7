/*
 * Lists the user actions on the bonus management screen that the view model's onEvent dispatches;
 * DeleteBonus only asks, and ConfirmDelete or CancelConfirmPopover settles it.
 */
package com.pelvevan.app.screens.mainmenu.main.bonus.bonusmanagement

import unnamed.BonusListItem
import unnamed.Bonus

sealed interface BonusManagementEvent {

  data class ActivateBonus(val item: BonusListItem.BonusItem) : BonusManagementEvent

  data object EnterBonusCode : BonusManagementEvent

  data object ShowHistory : BonusManagementEvent

  data class DeleteBonus(val item: BonusListItem.BonusItem) : BonusManagementEvent

  data object CancelConfirmPopover : BonusManagementEvent
  data class ConfirmDelete(val bonus: Bonus) : BonusManagementEvent
}
