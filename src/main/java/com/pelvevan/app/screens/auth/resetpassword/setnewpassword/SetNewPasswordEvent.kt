/*
 * Lists the actions the set-new-password screen can send: plain signals as singletons, and three
 * text-change events carrying the field's new value. Unknown is a plain class, so its instances
 * compare by identity.
 */
package com.pelvevan.app.screens.auth.resetpassword.setnewpassword

sealed interface SetNewPasswordEvent {

    data object Close : SetNewPasswordEvent

    data object Back : SetNewPasswordEvent

    data object Submit : SetNewPasswordEvent

    data object Logout : SetNewPasswordEvent

    data object ShowFaq : SetNewPasswordEvent

    data object ContactUs : SetNewPasswordEvent

    class Unknown : SetNewPasswordEvent

    data class OnCurrentPasswordChange(val value: String) : SetNewPasswordEvent

    data class OnNewPasswordChange(val value: String) : SetNewPasswordEvent

    data class OnPasswordRepeatChange(val value: String) : SetNewPasswordEvent

}
