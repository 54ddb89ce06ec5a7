/*
 * Packs a text size into one Long: the low 32 bits hold a float value, and bits 32 to 39 pick one
 * of the three unitTypes entries. describe turns the packed value into text with "Unspecified",
 * ".sp" or ".em", and equality compares the raw Long.
 */
package unnamed

@JvmInline
value class TextUnit(val packedValue: Long) {
    override fun toString() = describe(packedValue)

    companion object {
        /*
         * Data layout of the packed value:
         * [063..032]     [031..000]
         * TextUnitType   TextUnit value
         *
         * Only bits [039..032] are read as the index of the TextUnitType.
        */
        val unitTypes = arrayOf(
            TextUnitType(0L),
            TextUnitType(4294967296L),
            TextUnitType(8589934592L)
        )

        val Unspecified = packUnit(0L, Float.NaN)

        fun equalsImpl(packedValue: Long, other: Long): Boolean = packedValue == other

        fun getUnitTypeOf(packedValue: Long): Long {
            // For example, 0x141800000 has byte 1 in bits 32 to 39, so it selects unitTypes[1],
            // and its raw value reads as 16.0. An index above 2 makes this lookup throw.
            val index = ((packedValue and 0xFF00000000L) ushr 32).toInt()
            return unitTypes[index].packedValue
        }

        fun getRawValueOf(packedValue: Long): Float {
            return Float.fromBits((packedValue and 0xffffffffL).toInt())
        }

        fun describe(packedValue: Long): String {
            val type = getUnitTypeOf(packedValue)
            return when {
                TextUnitType.rawEquals(type, 0L) -> "Unspecified"
                TextUnitType.rawEquals(type, 4294967296L) -> "${getRawValueOf(packedValue)}.sp"
                TextUnitType.rawEquals(type, 8589934592L) -> "${getRawValueOf(packedValue)}.em"
                else -> "Invalid"
            }
        }
    }
}
