package unnamed

import java.time.ZonedDateTime

/**
 * Saves the sections of the personal-details form through settings/update_personal_info, each
 * with the player's password, which the operator checks.
 */
class IdentityService(private val api: PersonalApi) {

    suspend fun updateIdentity(firstName: String, lastName: String, password: String?) =
        api.updatePersonalInfo(
            UpdatePersonalInfoRequest(null, null, null, null, null, firstName, lastName, null, null, password, null, null)
        )

    suspend fun updateAddress(address: String, city: String, postalCode: String, password: String?) =
        api.updatePersonalInfo(
            UpdatePersonalInfoRequest(null, address, city, postalCode, null, null, null, null, null, password, null, null)
        )

    /** The account's personal data form's changes (SavePersonalDataLambda); a field left null is not sent. */
    suspend fun submit(
        firstName: String?, lastName: String?, dateOfBirth: ZonedDateTime?, addressLine: String?, city: String?,
        zipCode: String?, province: ProvinceEntity?, phone: String?, ssnFull: String?, gender: Gender?, middleName: String?,
    ) = api.updatePersonalInfo(
        UpdatePersonalInfoRequest(dateOfBirth?.let { DateFormats.dateFormatter.format(it) }, addressLine, city, zipCode, phone,
            firstName, lastName, province?.id, ssnFull, null, gender?.let { when (it) { Gender.Female -> "F"; Gender.Male -> "M"; else -> "U" } }, middleName)
    )

    /** settings/change_phone_number; [phoneNumber] carries the dialling prefix. */
    suspend fun updatePhone(phoneNumber: String, password: String?) =
        api.changePhoneNumber(UpdatePhoneRequest(phoneNumber, password))
}
