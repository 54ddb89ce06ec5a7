/*
 * Adapts a home-event callback into a game-item handler by wrapping each clicked item in
 * `HomeEvent.OnGameClick`.
 */
package unnamed

class ContentCallbackAdapter(
    private val callback: (HomeEvent) -> Unit
) : (HomeItem.GameDetailsWithFavorites) -> Unit {
    override fun invoke(p1: HomeItem.GameDetailsWithFavorites) {
        callback(HomeEvent.OnGameClick(p1))
    }
}
