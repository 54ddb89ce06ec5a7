package unnamed

/** Whether the registration being finished has been activated with its code, for the steps after it. */
class RegistrationStore {
    @Volatile
    var isActivated = false
        private set

    fun setActivated(activated: Boolean) {
        isActivated = activated
    }
}
