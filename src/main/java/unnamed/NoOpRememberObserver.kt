package unnamed

class NoOpRememberObserver : RememberListener {

    /**
     * This always throws, so the observer must never be remembered; the other callbacks do
     * nothing.
     */
    override fun onRemembered() {
        throw NullPointerException()
    }

    override fun onForgotten() {
        // no-op
    }

    override fun onAbandoned() {
        // no-op
    }
}
