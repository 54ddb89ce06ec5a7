/*
 * Gson request body serialized under the names RegistrationId, RegistrationHash, Step and
 * ConfigurationId; the hash and configuration id may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class RegistrationChangeStepRequest(
    @SerializedName("RegistrationId") private val registrationId: Long,
    @SerializedName("RegistrationHash") private val registrationHash: String?,
    @SerializedName("Step") private val step: Long,
    @SerializedName("ConfigurationId") private val configurationId: Long?
)
