/*
 * Sealed set of rows a search result list can show: headers, a list of games, and a list of
 * providers, each carrying an id string.
 */
package unnamed

sealed class SearchItem {

    data class SearchProvidersHeader(val id: String) : SearchItem()

    data class ThreeGames(val id: String, val games: List<CasinoItemReview>) : SearchItem()

    data class SearchGameProviders(
        val id: String,
        val providers: List<Provider>
    ) : SearchItem()

    data class SearchResultsHeader(
        val id: String,
        val numberOfSearchResults: Int
    ) : SearchItem()
}
