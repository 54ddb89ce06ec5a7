/*
 * Returns five bits of value starting at shift, as 0..31.
 */
package unnamed

fun extractBits(value: Int, shift: Int): Int {
    return value shr shift and 0x1F // 31
}
