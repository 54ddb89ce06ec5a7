package unnamed

@JvmInline
value class TextUnitType(val packedValue: Long) {
    override fun toString(): String {
        return unitName(packedValue)
    }

    companion object {
        fun rawEquals(a: Long, b: Long): Boolean {
            return a == b
        }

        // The unit is kept in the upper 32 bits: 1 for Sp, 2 for Em
        fun unitName(unit: Long): String {
            // Compares the whole packed long, so any set lower bits yield Invalid.
            return when {
                rawEquals(unit, 0L) -> "Unspecified"
                // 4294967296 is 1 shifted left by 32, the Sp code.
                rawEquals(unit, 4294967296L) -> "Sp"
                // 8589934592 is 2 shifted left by 32, the Em code.
                rawEquals(unit, 8589934592L) -> "Em"
                else -> "Invalid"
            }
        }
    }
}
