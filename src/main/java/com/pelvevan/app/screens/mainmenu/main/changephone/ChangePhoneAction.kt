/*
 * Inputs the phone-change screen sends: a typed number, a submit, or a success.
 */
package com.pelvevan.app.screens.mainmenu.main.changephone

sealed interface ChangePhoneAction {

    data class ChangePhone(val phone: String) : ChangePhoneAction

    data object Submit : ChangePhoneAction

    data object OnSuccess : ChangePhoneAction
}
