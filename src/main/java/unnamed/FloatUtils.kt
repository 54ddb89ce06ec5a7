package unnamed

import kotlin.math.absoluteValue

object FloatUtils {
    @JvmStatic
    fun isNearlyZero(value: Float): Boolean = value.isNaN() || (value.absoluteValue < 0.5f)
}
