package unnamed

/**
 * Wraps a GeoComply location value.
 */
@JvmInline
value class GeoComplyLocation(
    val value: String,
)
