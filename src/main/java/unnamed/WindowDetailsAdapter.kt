/*
 * Turns a favorites click on game details into a HomeEvent.OnFavoriteClick passed to callback.
 */
package unnamed

internal class WindowDetailsAdapter(
    private val callback: (HomeEvent) -> Unit,
) : (HomeItem.GameDetailsWithFavorites) -> Unit {
    override fun invoke(details: HomeItem.GameDetailsWithFavorites) {
        callback(HomeEvent.OnFavoriteClick(details))
    }
}
