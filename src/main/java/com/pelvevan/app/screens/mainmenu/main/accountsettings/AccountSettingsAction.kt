/*
 * Defines the events the account settings screen reports: a tapped menu item, clearing the PIN
 * hash, and logout.
 */
package com.pelvevan.app.screens.mainmenu.main.accountsettings

import unnamed.AccountSettingsItem

sealed interface AccountSettingsAction {
    data class MenuItemClicked(val item: AccountSettingsItem) : AccountSettingsAction
    data object ClearPinHash : AccountSettingsAction
    data object Logout : AccountSettingsAction
}
