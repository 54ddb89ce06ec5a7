/*
 * Models forgot-password screen intents: back, close, submit, and an email edit carrying its text.
 */
package com.pelvevan.app.screens.auth.forgotpassword

sealed interface ForgotPasswordAction {

    data object Back : ForgotPasswordAction

    data object Close : ForgotPasswordAction

    data object Submit : ForgotPasswordAction

    data class ChangeEmail(val email: String) : ForgotPasswordAction
}
