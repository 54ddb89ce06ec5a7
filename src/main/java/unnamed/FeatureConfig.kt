package unnamed

/** The brand's location rules: the countries whose players it may serve. */
class FeatureConfig private constructor() {

    /** The country codes (upper case) of the brand's licence. */
    fun allowedCountries(): List<String> = StringKeys.instance.countryCodes.map { it.uppercase() }

    /** Further countries that are accepted along with [allowedCountries]; none for this build. */
    fun additionalCountries(): List<String> = emptyList()

    companion object {
        @JvmField
        val INSTANCE = FeatureConfig()
    }
}
