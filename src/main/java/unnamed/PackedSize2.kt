package unnamed

@kotlin.jvm.JvmInline
value class PackedSize2(val packed: Long) {

    // Upper and lower 32 bits, printed as "upper x lower".
    override fun toString(): String {
        // The lower half is read as a signed Int, so 0xFFFFFFFF prints as -1.
        return "${(packed shr 32).toInt()} x ${(packed and 0xffffffffL).toInt()}"
    }
}
