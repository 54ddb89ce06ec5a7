package unnamed

/**
 * Configures the progress range of the progressbar.
 *
 * @param current current value of progress.
 * @param range range of values for progress.
 */
class ProgressBarRangeInfo(
    val current: Float,
    val range: ZeroToFloatRange,
) {
    init {
        // NaN never equals itself, so it is rejected here to keep equals reflexive.
        require(current.isNaN().not()) { "current must not be NaN" }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgressBarRangeInfo) return false

        return current == other.current &&
            range == other.range
    }

    override fun hashCode(): Int {
        var result = current.hashCode()
        result = 31 * result + range.hashCode()
        // steps are always 0
        result = 31 * result
        return result
    }

    override fun toString(): String {
        // Steps is printed as a fixed 0, matching the hash.
        return "ProgressBarRangeInfo(current=$current, range=$range, steps=0)"
    }

    companion object {
        /**
         *  Progress at zero over a zero-length range.
         */
        @JvmField
        val ZERO = ProgressBarRangeInfo(0f, ZeroToFloatRange(0f))
    }
}
