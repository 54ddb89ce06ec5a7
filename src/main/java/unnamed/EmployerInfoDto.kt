package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the snake_case JSON keys onto these fields; every field, including the phone
 * extension, is an PersonalInfoFieldDto.
 */
data class EmployerInfoDto(
    @SerializedName("name") val name: PersonalInfoFieldDto,
    @SerializedName("street_address") val streetAddress: PersonalInfoFieldDto,
    @SerializedName("city") val city: PersonalInfoFieldDto,
    @SerializedName("province_id") val provinceId: PersonalInfoFieldDto,
    @SerializedName("country_id") val countryId: PersonalInfoFieldDto,
    @SerializedName("postal_code") val postalCode: PersonalInfoFieldDto,
    @SerializedName("business_phone_number") val businessPhoneNumber: PersonalInfoFieldDto,
    @SerializedName("business_phone_extension") val businessPhoneExtension: PersonalInfoFieldDto
)
