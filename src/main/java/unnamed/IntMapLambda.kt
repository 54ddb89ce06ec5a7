package unnamed

// Applies the transform to the low 32 bits and keeps the high 32 bits.
class IntMapLambda(val transform: (Int) -> Int) : (PackedIntPair) -> PackedIntPair {
    override operator fun invoke(input: PackedIntPair): PackedIntPair {
        val packed = input.packed
        val lo = packed.toInt()
        val hi = (packed shr 32).toInt()
        // Only the low 32 bits of the result are kept; sign extension from toLong would otherwise
        // overwrite the high half.
        return PackedIntPair((transform(lo).toLong() and 0xFFFFFFFFL) or (hi.toLong() shl 32))
    }
}
