package unnamed

import com.google.gson.annotations.SerializedName

/**
 * UpdatePersonalInfoRequest is a data class that represents a request to update personal information.
 *
 * The [password] property represents the password of the user making the request.
 *
 * The [dateOfBirth] property represents the user's date of birth.
 *
 * The [socialSecurityNumber] property represents the user's social security number.
 *
 * The [gender] property represents the user's gender.
 *
 * The [firstName] property represents the user's first name.
 *
 * The [middleName] property represents the user's middle name.
 *
 * The [lastName] property represents the user's last name.
 *
 * @property address The user's address.
 * @property postalCode The user's postal code.
 * @property provinceId The ID of the user's province.
 * @property phoneNumber The user's phone number.
 * @property city The user's city.
 */
data class UpdatePersonalInfoRequest (
    @SerializedName("date_of_birth")
    private val dateOfBirth: String?,

    @SerializedName("address")
    private val address: String?,

    @SerializedName("city")
    private val city: String?,

    @SerializedName("postal_code")
    private val postalCode: String?,

    @SerializedName("phone_number")
    private val phoneNumber: String?,

    @SerializedName("first_name")
    private val firstName: String?,

    @SerializedName("last_name")
    private val lastName: String?,

    @SerializedName("province_id")
    private val provinceId: Long?,

    @SerializedName("social_security_number")
    private val socialSecurityNumber: String?,

    @SerializedName("password")
    private val password: String?,

    @SerializedName("gender")
    private val gender: String?,

    @SerializedName("middle_name")
    private val middleName: String?
)
