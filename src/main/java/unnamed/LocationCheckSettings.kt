package unnamed

/** Whether the sign-in screens check the player's location first: the brand's licence asks for it. */
object LocationCheckSettings {
    @JvmStatic
    fun isEnabled(): Boolean = FeatureConfig.INSTANCE.allowedCountries().isNotEmpty()
}
