package unnamed

/** The casino database's type converters: the text columns to and from their types. */
class ValueMapper {
    companion object {
        /** The volatility text as the API gives it ("low", "high-medium", ...); anything else is UNKNOWN. */
        @JvmStatic
        fun toVolatility(value: String?): VolatilityLevel {
            val key = value?.trim()?.replace('-', '_')?.replace(' ', '_')
            return VolatilityLevel.entries.firstOrNull { it.name.equals(key, ignoreCase = true) } ?: VolatilityLevel.UNKNOWN
        }

        @JvmStatic
        fun fromVolatility(level: VolatilityLevel): String = level.name.lowercase()
    }
}
