package unnamed

/**
 * Wraps raw items into [HomeEvent.OnFavoriteClick] events before forwarding them to [classifier].
 */
inline fun EventWrapper(
    crossinline classifier: (HomeEvent) -> Unit
) = { rawEvent: Any? ->
    classifier(HomeEvent.OnFavoriteClick(rawEvent as  HomeItem.GameDetailsWithFavorites))

}
