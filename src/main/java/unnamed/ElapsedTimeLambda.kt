/*
 * Reads the packed value from its source on each call and wraps it in a PackedSizeValue.
 */
package unnamed

class ElapsedTimeLambda(val source: PackedSizeSource) : () -> PackedSizeValue {
    override fun invoke(): PackedSizeValue {
        val packed = source.packedValue()
        return PackedSizeValue(packed)
    }
}
