package unnamed

/**
 * Which of the app's preference files a SharedPreferences definition is: the plain default one or
 * the encrypted secured one. Koin qualifies each by the lowercased name.
 */
enum class PreferencesType {
    DEFAULT,
    SECURED,
}
