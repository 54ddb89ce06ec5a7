package unnamed

/**
 * Holds the SDK that App.onCreate initializes; always set when constructed.
 */
class NonNullHolder2(
    val sdk: ViewSource
)
