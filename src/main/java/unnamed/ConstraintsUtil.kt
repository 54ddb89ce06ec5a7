/*
 * Builds width constraints from a float size. The size is converted to an int and clamped between
 * the minimum and an upper bound, and the maximum height is kept.
 */
package unnamed


object ConstraintsUtil {
    @JvmStatic
    fun resolveConstrainedSize(
        constraints: Long,
        maxWidth: Boolean,
        alignment: Int,
        size: Float,
    ): Long {
        // The bound is the constraint maximum only when maxWidth is set or alignment is 2, 4 or 5
        // and the constraints are bounded. Otherwise it is Int.MAX_VALUE.
        val maxSize =
            if (maxWidth || alignment == 2 || alignment == 4 || alignment == 5) {
                if (PackedConstraints.isBounded(constraints)) {
                    PackedConstraints.maxValue(constraints)
                } else {
                    Int.MAX_VALUE
                }
            } else {
                Int.MAX_VALUE
            }
        return PackedConstraints.Companion.create(
            0,
            if (PackedConstraints.minValue(constraints) == maxSize) maxSize else FloatMath.toInt(size).coerceIn(PackedConstraints.minValue(constraints), maxSize),
            0,
            PackedConstraints.maxHeight(constraints)
        )
    }
}
