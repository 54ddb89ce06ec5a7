package unnamed

/** Whether the brand runs the premium variant ([UiConfig.isPremium]); the onboarding then ends with a fourth step. */
class PremiumStatus(private val config: UiConfig) {
    val isPremium: Boolean get() = config.isPremium()
}
