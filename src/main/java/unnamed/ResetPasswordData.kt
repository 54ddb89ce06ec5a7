package unnamed

/** A new password with the reset code sent to the player, for the account [username] names. */
data class ResetPasswordData(
    val newPassword: String,
    val emailCode: String,
    val username: String?,
)
