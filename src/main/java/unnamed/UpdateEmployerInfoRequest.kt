/*
 * Request body for employer details that Gson writes under snake_case keys such as street_address;
 * every field is nullable, and Gson omits nulls by default.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UpdateEmployerInfoRequest(
    @SerializedName("name") val name: String?,
    @SerializedName("street_address") val streetAddress: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("province_id") val provinceId: Int?,
    @SerializedName("country_id") val countryId: Int?,
    @SerializedName("postal_code") val postalCode: String?,
    @SerializedName("business_phone_number") val businessPhoneNumber: String?,
    @SerializedName("business_phone_extension") val businessPhoneExtension: String?
)
