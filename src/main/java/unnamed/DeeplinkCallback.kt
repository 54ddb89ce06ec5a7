package unnamed

/** Opens a deep link that arrives outside an activity (for example with a push message). */
interface DeeplinkCallback {
    fun openDeeplink(deeplink: String?)
}
