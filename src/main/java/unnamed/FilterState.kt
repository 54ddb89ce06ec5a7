package unnamed

/** The transaction type filters on screen: each type id with whether it is on. */
data class FilterState(
    val filters: Map<Int, Boolean>,
    val allSelected: Boolean,
)
