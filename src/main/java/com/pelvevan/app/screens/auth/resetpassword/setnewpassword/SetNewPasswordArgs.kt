package com.pelvevan.app.screens.auth.resetpassword.setnewpassword

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the set-new-password screen is opened with: the reset code (empty when the player types
 * it), the account's e-mail address, whether the change is required, and which extra field
 * confirms it.
 */
@Parcelize
data class SetNewPasswordArgs(
    val code: String = "",
    val showBackButton: Boolean = false,
    val mode: Mode = Mode.CHANGE_PASSWORD,
    val fromForgotPassword: Boolean = false,
    val email: String = "",
    val mustChangePassword: Boolean = false,
    val confirmationType: PasswordField = PasswordField.OLD_PASSWORD,
) : Parcelable {

    val resetPasswordCode: String get() = code

    enum class Mode {
        /** A forgotten password, with the code sent to the player. */
        RESET_CODE,

        /** The signed-in player's own change, with the old password. */
        CHANGE_PASSWORD,
    }

    /** The field that confirms the change besides the new password. */
    enum class PasswordField {
        OLD_PASSWORD,
        LAST_NAME,
        NONE,
        DATE_OF_BIRTH,
    }
}
