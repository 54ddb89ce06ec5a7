/*
 * Actions a menu screen can send: a tapped item, a chosen night mode, or a login, register or
 * language change request.
 */
package com.pelvevan.app.screens.mainmenu.main

import unnamed.MenuItemData
import unnamed.NightMode

internal sealed interface MenuAction {
    data class MenuButton(val button: MenuItemData) : MenuAction
    data class SetAppTheme(val mode: NightMode) : MenuAction
    data object Login : MenuAction
    data object Register : MenuAction
    data object ChangeLanguage : MenuAction
}
