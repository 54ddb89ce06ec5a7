package unnamed

object MathUtils : MathBase() {
    fun roundToInt(x: Double): Int {
        if (x.isNaN()) {
            StringUtils.throwIllegal("Cannot round NaN value.")
            return 0
        } else if (x > Int.MAX_VALUE) {
            return Int.MAX_VALUE
        } else if (x < -2147483648) {
            return Int.MIN_VALUE
        }
        return Math.round(x).toInt()
    }

    fun roundFloatToInt(x: Float): Int {
        if (x.isNaN()) {
            StringUtils.throwIllegal("Cannot round NaN value.")
            return 0
        }
        return Math.round(x)
    }
}
