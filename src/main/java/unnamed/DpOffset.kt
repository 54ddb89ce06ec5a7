package unnamed

@JvmInline
value class DpOffset(val packedValue: Long) {
    // An unspecified offset holds NaN bits in both halves
    override fun toString(): String =
        if (packedValue != 9205357640488583168L) {
            "(${DpValue.format(Float.fromBits((packedValue shr 32).toInt()))}, " +
                "${DpValue.format(Float.fromBits((packedValue and 0xffffffffL).toInt()))})"
        } else {
            "DpOffset.Unspecified"
        }
}
