package unnamed

import java.time.LocalDate

/**
 * Every field is nullable, so any detail may be absent. The date of birth appears twice: as a
 * wrapped string in playerDob and as a parsed LocalDate in playerDobDate. Gender alone carries
 * a [Gender] instead of a plain string.
 */
internal data class PersonalDetails(
    val playerLogin: PersonalInfoField<String>?,
    val playerEmail: PersonalInfoField<String>?,
    val playerFirstName: PersonalInfoField<String>?,
    val playerMiddleName: PersonalInfoField<String>?,
    val playerLastName: PersonalInfoField<String>?,
    val playerState: PersonalInfoField<String>?,
    val playerLanguage: PersonalInfoField<String>?,
    val playerDob: PersonalInfoField<String>?,
    val playerDobDate: LocalDate?,
    val playerAddress: PersonalInfoField<String>?,
    val playerCity: PersonalInfoField<String>?,
    val playerPostalCode: PersonalInfoField<String>?,
    val playerPhoneNumber: PersonalInfoField<String>?,
    val playerSocialSecurityNumber: PersonalInfoField<String>?,
    val playerGender: PersonalInfoField<Gender>?,
    val playerBankAccount: PersonalInfoField<String>?,
    val playerSecondLastName: PersonalInfoField<String>?,
    val playerCountryName: PersonalInfoField<String>?,
    val playerPlaceOfBirthCountry: PersonalInfoField<String>?,
)
