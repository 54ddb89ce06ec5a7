package unnamed

/**
 * Holds one source that is always set when constructed.
 */
class NonNullHolder2(
    val source: ViewSource
)
