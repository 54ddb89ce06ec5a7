package unnamed

/** The postcode search's rows on the personal-details form. */
object AddressSuggestion {
    sealed class Result {
        /** A search is running. */
        data object Searching : Result()

        /** An address found for the postcode typed. */
        data class Item(val suggestion: PostalAddress) : Result()
    }
}
