package unnamed

/**
 * Holds only the auth data source and adds no behaviour.
 */
class SettingsHolder(val authDataSource: AuthDataSource)
