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

    /** Whether the configuration names no country (LoginViewModel3 then closes instead of offering a PIN). */
    fun isEmpty(): Boolean = config.countryCodes.isEmpty()

    /** How a returning player logs in quickly (as UiConfig.getLoginMethod). */
    fun loginMethod(): LoginMethod = LoginMethod.BIOMETRICS

    /** Whether the brand verifies the player's identity (KYC): where it asks for the player's age to be verified. */
    fun isKycEnabled(): Boolean = config.ageVerificationRequired

    /** The configuration the player's status is read under (AccountRepositoryImpl's mapUserStatus). */
    fun statusConfig(): AppConfig = config
}
