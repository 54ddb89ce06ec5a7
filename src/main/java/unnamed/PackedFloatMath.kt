/*
 * Multiplies two pairs of floats packed into Longs lane by lane, high half by high half and low by
 * low, then repacks.
 */
package unnamed

fun multiplyPacked(a: Long, b: Long): Long {
    val hi = Float.fromBits((a ushr 32).toInt()) * Float.fromBits((b ushr 32).toInt())
    val lo = Float.fromBits((a and 4294967295L).toInt()) * Float.fromBits((b and 4294967295L).toInt())
    val hiBits = hi.toRawBits().toLong()
    // The mask stops the sign extension of the low float's bits from overwriting the high half.
    val loBits = lo.toRawBits().toLong() and 4294967295L
    return (hiBits shl 32) or loBits
}
