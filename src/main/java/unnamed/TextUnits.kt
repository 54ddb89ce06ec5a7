package unnamed

/**
 * Compose TextUnit values as their packed Long: the unit type in the high 32 bits (1 sp, 2 em,
 * 0 unspecified), the Float bits of the value in the low 32 bits. Packing and the checks are
 * TextUnitKt's; this adds the unspecified value, the comparison and the description.
 */
object TextUnits {
    private const val UNIT_MASK = 0xff00000000L
    private const val SP = 0x100000000L
    private const val EM = 0x200000000L

    @JvmField val Unspecified: Long = pack(0L, Float.NaN)

    @JvmStatic fun pack(unitType: Long, value: Float): Long = packUnit(unitType, value)

    @JvmStatic fun fromDouble(value: Double): Long = ofDouble(value)

    @JvmStatic fun fromInt(value: Int): Long = ofInt(value)

    @JvmStatic fun same(a: Long, b: Long): Boolean = a == b

    @JvmStatic fun requireArithmetic(unit: Long) = checkSpecified(unit)

    @JvmStatic fun describe(unit: Long): String {
        val value = Float.fromBits(unit.toInt())
        return when (unit and UNIT_MASK) {
            SP -> "$value.sp"
            EM -> "$value.em"
            else -> "Unspecified"
        }
    }
}
