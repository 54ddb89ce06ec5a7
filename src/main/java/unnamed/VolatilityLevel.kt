package unnamed

/** How much a casino game's wins vary (games_details.volatility, shown by ImportantGameDetailsView). */
enum class VolatilityLevel {
    LOW,
    LOW_MEDIUM,
    MEDIUM,
    HIGH_MEDIUM,
    HIGH,
    UNKNOWN,
}
