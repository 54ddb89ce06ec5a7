/*
 * Holds six unsigned 64-bit color values; withFirst returns a new instance with only the first
 * value replaced, so withFirst(c, 5uL) copies c with first set to 5.
 */
package unnamed

data class ColorSet(
    val first: ULong,
    val second: ULong,
    val third: ULong,
    val fourth: ULong,
    val fifth: ULong,
    val sixth: ULong,
) {
    companion object {
        // A value of 16 keeps the current first value.
        @JvmStatic
        fun withFirst(colors: ColorSet, first: ULong): ColorSet =
            ColorSet(
                if (first == 16uL) colors.first else first,
                colors.second,
                colors.third,
                colors.fourth,
                colors.fifth,
                colors.sixth,
            )
    }
}
