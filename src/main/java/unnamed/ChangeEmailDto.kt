/*
 * Carries a new email address, serialized by Gson under the key new_email.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ChangeEmailDto(
    @SerializedName("new_email") val newEmail: String
)
