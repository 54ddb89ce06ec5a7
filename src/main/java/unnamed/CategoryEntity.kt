package unnamed

/**
 * A casino category row (table categories). [displaySections] holds the section keys joined with
 * ":"; [isLive] may be unknown.
 */
data class CategoryEntity(
    val id: Long,
    val type: String?,
    val name: String,
    val bannerUrl: String?,
    val orderId: Long,
    val gamesCount: Long,
    val imageUrl: String?,
    val mobileImageUrl: String?,
    val isLive: Boolean?,
    val displaySections: String?,
    val enabled: Boolean,
)
