package unnamed

/**
 * Always throws; the Nothing return lets callers use it as an expression.
 */
fun requireArgument(lazyMessage: String): Nothing =
    throw IllegalArgumentException(lazyMessage)

/**
 * Same as requireArgument, but throws IllegalStateException.
 */
fun requireState(lazyMessage: String): Nothing =
    throw IllegalStateException(lazyMessage)
