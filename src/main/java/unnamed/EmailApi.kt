package unnamed

/**
 * The account's email change as the change-email screen calls it: [service] posts the new address
 * to the settings' change_email endpoint through [PersonalApi].
 */
class EmailApi(val service: Service) {

    class Service(private val api: PersonalApi) {
        suspend fun changeEmail(newEmail: String) = api.changeEmail(ChangeEmailDto(newEmail))
    }
}
