package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Data transfer object for the player's personal details.
 * All fields are nullable.
 */
data class PersonalDetailsDto(
    @SerializedName("player_first_name")
    val playerFirstName: NullablePersonalInfoFieldDto?,
    
    @SerializedName("player_login")
    val playerLogin: NullablePersonalInfoFieldDto?,
    
    @SerializedName("player_email")
    val playerEmail: NullablePersonalInfoFieldDto?,

    @SerializedName("player_middle_name")
    val middleName: NullablePersonalInfoFieldDto?,

    @SerializedName("player_last_name")
    val playerLastName: NullablePersonalInfoFieldDto?,

    @SerializedName("player_state")
    val playerState: NullablePersonalInfoFieldDto?,

    @SerializedName("player_language")
    val playerLanguage: NullablePersonalInfoFieldDto?,

    @SerializedName("player_dob")
    val playerDob: NullablePersonalInfoFieldDto?,

    @SerializedName("player_address")
    val playerAddress: NullablePersonalInfoFieldDto?,

    @SerializedName("player_city")
    val playerCity: NullablePersonalInfoFieldDto?,

    @SerializedName("player_postal_code")
    val playerPostalCode: NullablePersonalInfoFieldDto?,

    @SerializedName("player_phone_number")
    val playerPhoneNumber: NullablePersonalInfoFieldDto?,

    @SerializedName("player_social_security_number")
    val playerSocialSecurityNumber: NullablePersonalInfoFieldDto?,

    @SerializedName("player_gender")
    val playerGender: NullablePersonalInfoFieldDto?,

    @SerializedName("player_second_last_name")
    val secondLastName: NullablePersonalInfoFieldDto?,

    @SerializedName("player_place_of_birth_country")
    val placerOfBirthCountry: NullablePersonalInfoFieldDto?,

    @SerializedName("player_country_name")
    val playerCountryName: NullablePersonalInfoFieldDto?,

    @SerializedName("player_country_id")
    private val playerCountryId: NullablePersonalInfoFieldDto?,

    @SerializedName("player_bank_account")
    val bankAccount: NullablePersonalInfoFieldDto?,
)
