package unnamed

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

    /** settings/change_phone_number; [phoneNumber] carries the dialling prefix. */
    suspend fun updatePhone(phoneNumber: String, password: String?) =
        api.changePhoneNumber(UpdatePhoneRequest(phoneNumber, password))
}
