package unnamed

/**
 * val1 fills the high 32 bits and val2 the low 32 bits.
 */
fun packFloats(val1: Float, val2: Float): Long {
    val v1 = val1.toRawBits().toLong()
    val v2 = val2.toRawBits().toLong()
    // The mask drops val2's sign extension, which would otherwise overwrite val1's bits.
    return v1 shl 32 or (v2 and 0xFFFFFFFF)
}

// The first two values are accepted but not stored.
class FloatPair(first: Float, second: Float, val offsetX: Float, val offsetY: Float)
