/*
 * Inline value class that gives one Long value its own distinct type.
 */
package unnamed

@JvmInline
value class NextGeoComplyLocationCheckDelaySeconds(val value: Long)
