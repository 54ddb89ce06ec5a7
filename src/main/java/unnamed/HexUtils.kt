/*
 * Byte-level helpers for comparing array regions, checking offset and count ranges, and turning
 * bytes and ints into hex text using a digit table held elsewhere.
 */
package unnamed

object HexUtils {
    @JvmField
    val DEFAULT_CURSOR = Buffer2.Cursor()

    @JvmStatic
    fun regionEquals(left: ByteArray, leftOffset: Int, right: ByteArray, rightOffset: Int, byteCount: Int): Boolean {
        for (i in 0 until byteCount) {
            if (left[leftOffset + i] != right[rightOffset + i]) {
                return false
            }
        }
        return true
    }

    const val SEED: Int = -1234567890

    @JvmStatic
    fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
        // `offset or byteCount` is negative whenever either value is negative. For size=10,
        // offset=4, byteCount=7, the condition 10-4 < 7 holds, so the call throws.
        if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=${size} offset=${offset} byteCount=${byteCount}")
        }
    }

    @JvmStatic
    fun byteToHex(value: Byte): String {
        val digits = TermsRefresher.HEX_DIGITS
        // The sign-extended int is masked to one nibble per digit, so for a negative byte the high
        // digit comes from bits 4–7 alone.
        val chars = charArrayOf(digits[(value.toInt() shr 4) and 0xf], digits[value.toInt() and 0xf])
        return String(chars)
    }

    @JvmStatic
    fun intToHex(value: Int): String {
        // Zero is handled up front because the skip loop would otherwise consume all eight digits
        // and return an empty string.
        if (value == 0) {
            return "0"
        }

        val digits = TermsRefresher.HEX_DIGITS
        val chars = charArrayOf(
            digits[(value shr 28) and 0xf], digits[(value shr 24) and 0xf], digits[(value shr 20) and 0xf],
            digits[(value shr 16) and 0xf], digits[(value shr 12) and 0xf], digits[(value shr 8) and 0xf],
            digits[(value shr 4) and 0xf], digits[value and 0xf],
        )

        // Skip leading zero digits.
        var start = 0
        // For 0x1A the loop stops at index 6, so the result is the last two digits; a negative
        // value has a nonzero top nibble and keeps all eight digits.
        while (start < 8 && chars[start] == '0') { start++ }

        return chars.concatToString(start)
    }
}
