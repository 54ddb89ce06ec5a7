package unnamed

import java.math.BigDecimal

/**
 * A casino game as the casino's screens show it: the operator's game id, its name, picture and
 * studio, and the figures its details screen reads (those the operator does not send stay empty).
 */
class CasinoItemReview(
    val id: Long,
    val name: String,
    val imageUrl: String?,
    val provider: Provider,
    val description: String? = null,
    val exclusive: Boolean = false,
    val tags: List<String> = emptyList(),
    val minBet: BigDecimal? = null,
    val maxBet: BigDecimal? = null,
    val maxPayout: BigDecimal? = null,
    val reels: String? = null,
    val lines: String? = null,
    val rtp: String? = null,
    val count: Long? = null,
    val iconKinds: List<IconKind> = emptyList(),
) {
    val iconUrl: String? get() = imageUrl
}
