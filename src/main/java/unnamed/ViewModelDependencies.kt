package unnamed

/**
 * Groups cache and store for injection; no behaviour of its own.
 */
class ViewModelDependencies(
    val cache: ContentState,
    val store: AccountRepository,
)
