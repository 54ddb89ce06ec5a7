package unnamed

/** The brand's country values that the phone forms put before the player's number. */
object CountryConfig {
    /** The country's dialling prefix (the brand's configuration). */
    @JvmStatic
    fun phonePrefix(): String = StringKeys.instance.phonePrefix
}
