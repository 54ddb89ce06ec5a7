/*
 * Actions a PIN screen sends: a keyboard press carrying its value, back, logout and cancel.
 */
package com.pelvevan.app.screens.pin

sealed interface PinAction {
    data class KeyboardClick(val value: String) : PinAction

    data object Back : PinAction

    data object Logout : PinAction

    data object Cancel : PinAction
}
