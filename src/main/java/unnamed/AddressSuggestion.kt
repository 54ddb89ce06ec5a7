package unnamed

/**
 * details may be null, so readers must handle a suggestion without CardDetails.
 */
data class AddressSuggestion(
    val id: String,
    val street: String,
    val additionalDescription: String,
    val details: CardDetails?,
    val isFinalResult: Boolean,
)
