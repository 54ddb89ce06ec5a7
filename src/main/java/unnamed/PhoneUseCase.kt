package unnamed

/**
 * The account's phone number change as the change-phone screen calls it: [api] posts the new
 * number to the settings' change_phone_number endpoint through [PersonalApi].
 */
class PhoneUseCase(val api: Api) {

    class Api(private val personalApi: PersonalApi) {
        suspend fun changePhone(phoneNumber: String, password: String?) =
            personalApi.changePhoneNumber(UpdatePhoneRequest(phoneNumber, password))
    }
}
