package unnamed

/**
 * Holds an AccountRepository exposed as settings.
 */
class SettingsHolder2(
    val settings: AccountRepository
)
