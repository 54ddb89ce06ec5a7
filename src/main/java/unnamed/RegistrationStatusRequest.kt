/*
 * Request body that Gson writes under RegistrationId, RegistrationHash and AdditionalData; only
 * the hash may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class RegistrationStatusRequest(
        @SerializedName("RegistrationId") val registrationId: Long,
        @SerializedName("RegistrationHash") val registrationHash: String?,
        @SerializedName("AdditionalData") val additionalData: RegistrationAdditionalData
)
