package unnamed

/**
 * Holds an AccountRepository.
 */
class SettingsHolder2(
    val repository: AccountRepository
)
