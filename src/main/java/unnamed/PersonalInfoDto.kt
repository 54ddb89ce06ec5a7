/*
 * A Gson model of a personal-information payload that maps each snake_case JSON key to one
 * PersonalInfoFieldDto per player field. Middle name, gender and email are nullable, and email
 * also defaults to null. Gson does not enforce Kotlin non-null types, so the non-nullable fields
 * can still hold null when their key is absent from the JSON.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PersonalInfoDto(
    @SerializedName("player_first_name")
    val playerFirstName: PersonalInfoFieldDto,
    @SerializedName("player_middle_name")
    val playerMiddleName: PersonalInfoFieldDto?,
    @SerializedName("player_last_name")
    val playerLastName: PersonalInfoFieldDto,
    @SerializedName("player_state")
    val playerState: PersonalInfoFieldDto,
    @SerializedName("player_language")
    val playerLanguage: PersonalInfoFieldDto,
    @SerializedName("player_dob")
    val playerDob: PersonalInfoFieldDto,
    @SerializedName("player_address")
    val playerAddress: PersonalInfoFieldDto,
    @SerializedName("player_city")
    val playerCity: PersonalInfoFieldDto,
    @SerializedName("player_postal_code")
    val playerPostalCode: PersonalInfoFieldDto,
    @SerializedName("player_phone_number")
    val playerPhoneNumber: PersonalInfoFieldDto,
    @SerializedName("player_social_security_number")
    val playerSocialSecurityNumber: PersonalInfoFieldDto,
    @SerializedName("player_gender")
    val playerGender: PersonalInfoFieldDto?,
    @SerializedName("player_email")
    val playerEmail: PersonalInfoFieldDto? = null,
)
