package unnamed

/**
 * details may be null, so readers must handle a suggestion without CardDetails.
 */
data class CardItem(
    val id: String,
    val text: String,
    val description: String,
    val details: CardDetails?,
    val isRetrieve: Boolean,
)
