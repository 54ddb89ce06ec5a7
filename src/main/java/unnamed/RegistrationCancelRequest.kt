/*
 * Gson-serialised pair of a registration id and nullable hash, under the JSON names given.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class RegistrationCancelRequest(
    @SerializedName("RegistrationId") val registrationId: Long,
    @SerializedName("RegistrationHash") val registrationHash: String?
)
