package unnamed

/**
 * Whether the signed-in player has just completed a registration: the multiselect login sets it
 * when the e-ID signing of a new account succeeds.
 */
class BrandState {
    var registered: Boolean = false
        private set

    fun update(registered: Boolean) {
        this.registered = registered
    }
}
