/*
 * Bundles auth status, category, filters and favourite flag into one value-compared object.
 */
package unnamed

data class ListItemsTrigger(
    val authStatus: AuthState,
    val selectedHomeScreenCategory: HomeScreenCategory?,
    val filters: Filters,
    val hasFavouriteGames: Boolean
)
