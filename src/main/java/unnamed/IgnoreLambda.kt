package unnamed

/**
 * Callback that ignores the value it is given.
 */
val IGNORE_LAMBDA: (Indexable) -> Unit = {}
