package unnamed

/**
 * Supplies the application configuration.
 */
interface ConfigProvider {
    val config: AppConfig
}
