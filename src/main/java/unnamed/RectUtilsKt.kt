/*
 * Tests whether a point lies inside the key's bounds, with the edges counted as inside.
 */
package unnamed

fun EqualityKey.containsPoint(x: Float, y: Float) = x in left..right && y in top..bottom
