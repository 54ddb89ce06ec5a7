/*
 * Adapts a HomeEvent handler into a favorite-click callback by wrapping each game details item in
 * OnFavoriteClick.
 */
package unnamed

class MappingFunction(val block: (HomeEvent) -> Unit) : (HomeItem.GameDetailsWithFavorites) -> Unit {
    override fun invoke(details: HomeItem.GameDetailsWithFavorites) {
        val event = HomeEvent.OnFavoriteClick(details)
        block(event)
    }
}
