package unnamed

/**
 * Stand-in for the third-party SDKs that the splash starts (see README): [initialize] starts them
 * once, and later calls do nothing.
 */
class SdkManager {
    var isInitialized = false
        private set

    @Synchronized
    fun initialize() {
        isInitialized = true
    }
}
