package unnamed

object MortonCode {
    // Per three-bit group: the middle bit becomes the OR of the upper two bits, the top bit their AND.
    @JvmStatic
    fun spreadBits(input: Int): Int {
        // Mask of the middle bit of each three-bit group.
        val middleBits = 0x12492492 and input
        // Mask of the top bit of each three-bit group.
        val topBits = 0x24924924 and input
        return (input and 0xc9249249.toInt()) or ((topBits shr 1) or middleBits) or ((middleBits shl 1) and topBits)
    }
}
