package unnamed

public class OffsetMapper2(private val mapper: (Int) -> Int) : (PackedSize2) -> PackedSize2 {
    override fun invoke(packedValue: PackedSize2): PackedSize2 {
        val current = packedValue.packed
        // Maps the lower 32 bits and keeps the upper 32 bits
        val result = mapper((current and 0xFFFFFFFFL).toInt())
        // Masking stops a negative result from sign-extending into the upper half. For example, -1
        // becomes 0xFFFFFFFF.
        return PackedSize2(
            (result.toLong() and 0xFFFFFFFFL) or
                ((current shr 32).toInt().toLong() shl 32)
        )
    }
}
