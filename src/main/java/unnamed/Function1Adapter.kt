/*
 * Wraps each item in OnGameClick; any item not GameDetailsWithFavorites throws ClassCastException.
 */
package unnamed

class Function1Adapter(private val receiver: Function1<HomeEvent, Unit>) :
    Function1<Any?, Unit> {
    override fun invoke(item: Any?) = receiver.invoke(
        HomeEvent.OnGameClick(
            item as HomeItem.GameDetailsWithFavorites
        )
    )
}
