/*
 * Holds the new and the old password for one password-change request.
 */
package unnamed

data class ChangePasswordData(
    val newPassword: String,
    val oldPassword: String,
)
