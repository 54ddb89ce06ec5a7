package unnamed

/** How the screens present themselves. */
interface UiConfig {
    /**
     * False when the app shows the language the user picked in it (the remote locales) rather
     * than the device's.
     */
    fun usesSystemLocale(): Boolean = false
}
