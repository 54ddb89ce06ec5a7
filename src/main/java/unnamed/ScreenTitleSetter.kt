package unnamed

/**
 * Sends known logins to the repository.
 */
class ScreenTitleSetter(val delegate: AccountRepository) {

    fun addKnownUser(login: String?) {
        // A null login adds nothing.
        login?.let {
            delegate.addKnownUser(login)
        }
    }
}
