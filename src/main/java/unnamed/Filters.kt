package unnamed

/** The casino lobby's game filters: a game studio, a game theme and the sort order; null is unset. */
data class Filters(val account: Provider?, val type: String?, val sortOrder: SortOrder?)
