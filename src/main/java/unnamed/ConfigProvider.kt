package unnamed

/**
 * Supplies the application configuration.
 */
interface ConfigProvider {
    val config: AppConfig

    /**
     * Whether the splash resets the stored state before its terms check; implementations that do
     * not override this leave it off.
     */
    val isResetEnabled: Boolean
        get() = false
}
