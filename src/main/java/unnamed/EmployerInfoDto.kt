package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the snake_case JSON keys onto these fields; every field, including the phone
 * extension, is an EmployerFieldDto.
 */
data class EmployerInfoDto(
    @SerializedName("name") val name: EmployerFieldDto,
    @SerializedName("street_address") val streetAddress: EmployerFieldDto,
    @SerializedName("city") val city: EmployerFieldDto,
    @SerializedName("province_id") val provinceId: EmployerFieldDto,
    @SerializedName("country_id") val countryId: EmployerFieldDto,
    @SerializedName("postal_code") val postalCode: EmployerFieldDto,
    @SerializedName("business_phone_number") val businessPhoneNumber: EmployerFieldDto,
    @SerializedName("business_phone_extension") val businessPhoneExtension: EmployerFieldDto
)
