package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Data transfer object for the player's personal details.
 * All fields are nullable.
 */
data class PersonalDetailsDto(
    @SerializedName("player_first_name")
    val playerFirstName: PersonalInfoFieldDto?,
    
    @SerializedName("player_login")
    val playerLogin: PersonalInfoFieldDto?,
    
    @SerializedName("player_email")
    val playerEmail: PersonalInfoFieldDto?,

    @SerializedName("player_middle_name")
    val middleName: PersonalInfoFieldDto?,

    @SerializedName("player_last_name")
    val playerLastName: PersonalInfoFieldDto?,

    @SerializedName("player_state")
    val playerState: PersonalInfoFieldDto?,

    @SerializedName("player_language")
    val playerLanguage: PersonalInfoFieldDto?,

    @SerializedName("player_dob")
    val playerDob: PersonalInfoFieldDto?,

    @SerializedName("player_address")
    val playerAddress: PersonalInfoFieldDto?,

    @SerializedName("player_city")
    val playerCity: PersonalInfoFieldDto?,

    @SerializedName("player_postal_code")
    val playerPostalCode: PersonalInfoFieldDto?,

    @SerializedName("player_phone_number")
    val playerPhoneNumber: PersonalInfoFieldDto?,

    @SerializedName("player_social_security_number")
    val playerSocialSecurityNumber: PersonalInfoFieldDto?,

    @SerializedName("player_gender")
    val playerGender: PersonalInfoFieldDto?,

    @SerializedName("player_second_last_name")
    val secondLastName: PersonalInfoFieldDto?,

    @SerializedName("player_place_of_birth_country")
    val placerOfBirthCountry: PersonalInfoFieldDto?,

    @SerializedName("player_country_name")
    val playerCountryName: PersonalInfoFieldDto?,

    @SerializedName("player_country_id")
    private val playerCountryId: PersonalInfoFieldDto?,

    @SerializedName("player_bank_account")
    val bankAccount: PersonalInfoFieldDto?,

    @SerializedName("player_address_line_2")
    val addressLine2: PersonalInfoFieldDto? = null,

    @SerializedName("player_title")
    val title: PersonalInfoFieldDto? = null,

    @SerializedName("player_nationality")
    val nationality: PersonalInfoFieldDto? = null,

    @SerializedName("player_occupation")
    val occupation: PersonalInfoFieldDto? = null,
)
