/*
 * Gson maps these fields to the JSON keys phone_number, registration_id and country_code.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UpdateRegistrationPhoneDto(
    @SerializedName("phone_number") val phoneNumber: String,
    @SerializedName("registration_id") val registrationId: Int,
    @SerializedName("country_code") val phoneNumberCountryCode: String
)
