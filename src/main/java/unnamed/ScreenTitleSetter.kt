package unnamed

/**
 * Sends titles to the repository.
 */
class ScreenTitleSetter(val delegate: AccountRepository) {

    fun setTitle(title: String?) {
        // A null title leaves the current title unchanged.
        title?.let {
            delegate.addKnownUser(title)
        }
    }
}
