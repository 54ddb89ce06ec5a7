/*
 * Companion helpers decode a Long holding two flag bits at the low end and a float in the upper 32
 * bits, order such values, and map TermsData ordinals 0, 1, 2 to codes 1, 2, 3. Because kind is
 * fixed at 2, toString always yields SharingStarted.Lazily.
 */
package unnamed

import kotlin.math.min
import kotlin.math.sign

class SharingStartedKind {
    val kind: Int = 2

    override fun toString(): String = if (kind == 2) "SharingStarted.Lazily" else super.toString()

    companion object {
        fun isFirstFlagSet(value: Long) = (1L and value) != 0L

        fun isSecondFlagSet(value: Long) = (value and 2) != 0L

        // the upper 32 bits hold the float value
        fun extractFloat(value: Long) = Float.fromBits((value shr 32).toInt())

        // Example: a value with bit 0 set against one without returns -1 before any floats are
        // read; with bit 0 equal, floats 1.5 and 2.0 give -1.
        fun compare(value: Long, other: Long): Int {
            if (isFirstFlagSet(value) != isFirstFlagSet(other)) return if (isFirstFlagSet(value)) -1 else 1
            val sign = sign(extractFloat(value) - extractFloat(other)).toInt()
            // When both floats are non-negative and bit 1 differs, bit 1 decides the order,
            // overriding the float sign.
            if (min(extractFloat(value), extractFloat(other)) < 0.0f || isSecondFlagSet(value) == isSecondFlagSet(other)) return sign
            return if (isSecondFlagSet(value)) -1 else 1
        }

        fun toCode(value: TermsData): Int {
            val ordinal = value.ordinal
            return if (ordinal != 0) {
                if (ordinal != 1) {
                    return if (ordinal == 2) {
                        3
                    } else null.run {
                        Assertions.unreachable()
                        0
                    }
                }
                2
            } else {
                1
            }
        }
    }
}
