/*
 * Immutable holder for one game's details, where nullable fields may be absent but bet limits,
 * features, maximum payout and volatility are required.
 */
package unnamed

/**
 * Bets, payout and the reel, line and return figures are kept as strings, so this class does no
 * numeric parsing.
 */
data class GameDetailsEntity(
    val id: Long,
    val gameId: Long,
    val providerGameId: String,
    val name: String,
    val slug: String,
    val description: String?,
    val shortDescription: String?,
    val longDescription: String?,
    val features: String,
    val orderId: Long?,
    val imageUrl: String?,
    val gameImageUrl: String?,
    val providerId: Long,
    val providerName: String?,
    val volatility: VolatilityLevel,
    val minBet: String,
    val maxBet: String,
    val theme: String?,
    val reels: String?,
    val lines: String?,
    val rtr: String?,
    val rtp: String?,
    val maxPayout: String,
    val bottomRibbon: String?,
    val launchType: String?,
    val ageCategory: String?
)
