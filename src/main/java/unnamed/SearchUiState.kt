package unnamed

/**
 * The casino search's state, as GameSearchViewModel builds it and the search screen reads it: the
 * provider chosen (0: none), the rows shown, the query, whether a search was started, loading, and
 * whether the providers' list is open.
 */
data class SearchUiState(
    val selectedProviderId: Long,
    val items: List<SearchItem>,
    val query: String,
    val isSearchActive: Boolean,
    val isLoading: Boolean,
    val providersExpanded: Boolean = false,
)
