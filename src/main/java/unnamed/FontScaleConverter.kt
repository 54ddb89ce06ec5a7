/*
 * Converts font sizes between sp and dp by piecewise-linear interpolation over two parallel
 * tables, fromSpValues giving the sp points and toDpValues the matching dp points. Both directions
 * use the same Interpolator with the arrays swapped, so each array must be sorted ascending.
 * Equality and hashing compare array contents, not array identity.
 */
package unnamed

import java.util.Arrays
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

class FontScaleConverter(private val fromSpValues: FloatArray, private val toDpValues: FloatArray) : ScaleConverter {
  init {
    // Interpolate reads both arrays by one shared index and reads their last entry, so unequal or
    // empty arrays are rejected here.
    if (fromSpValues.size != toDpValues.size || fromSpValues.size == 0) {
      StringUtils.throwIllegal("Array lengths must match and be nonzero")
    }
  }

  override fun convertDpToSp(dp: Float): Float {
    return Interpolator.interpolate(dp, this.toDpValues, this.fromSpValues)
  }

  override fun convertSpToDp(sp: Float): Float {
    return Interpolator.interpolate(sp, this.fromSpValues, this.toDpValues)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    } else if (other !is FontScaleConverter) {
      return false
    } else {
      return Arrays.equals(this.fromSpValues, other.fromSpValues) && Arrays.equals(this.toDpValues, other.toDpValues)
    }
  }

  override fun hashCode(): Int {
    return 31 * Arrays.hashCode(this.fromSpValues) + Arrays.hashCode(this.toDpValues)
  }

  override fun toString(): String {
    return "FontScaleConverter{fromSpValues=" + Arrays.toString(this.fromSpValues) + ", toDpValues=" + Arrays.toString(this.toDpValues) + '}'
  }

    object Interpolator {
        fun interpolate(value: Float, xCoords: FloatArray, yCoords: FloatArray): Float {
            val absValue = abs(value)
            val sign = sign(value)
            // The search uses the magnitude and the sign is restored at the end, so -15 maps to
            // minus the result for 15.
            val xIndex: Int = Arrays.binarySearch(xCoords, absValue)
            if (xIndex >= 0) {
                return yCoords[xIndex] * sign
            } else {
                val insertionPointIndex: Int = xIndex * -1 - 1
                val startIndex = insertionPointIndex - 1
                // Past the last point, e.g. (20, 30), the line through the origin and that point
                // continues: input 40 gives 30 / 20 * 40 = 60.
                if (startIndex >= xCoords.size - 1) {
                    val xMax: Float = xCoords[xCoords.size - 1]
                    val yMax: Float = yCoords[xCoords.size - 1]
                    return if (xMax == 0.0f) 0.0f else (yMax / xMax * value)
                } else {
                    val leftX: Float
                    val rightX: Float
                    val leftY: Float
                    val rightY: Float
                    // Before the first point the segment starts at (0, 0), so with first point
                    // (10, 12) input 5 gives 6.
                    if (startIndex == -1) {
                        rightX = xCoords.get(0)
                        rightY = yCoords.get(0)
                        leftX = 0.0f
                        leftY = 0.0f
                    } else {
                        leftX = xCoords[startIndex]
                        rightX = xCoords[insertionPointIndex]
                        leftY = yCoords[startIndex]
                        rightY = yCoords[insertionPointIndex]
                    }

                    val denom = rightX.minus(leftX)
                    // With points (10, 12) and (20, 30), input 15 gives insertion point 1,
                    // startIndex 0, factor 0.5 and 12 + 0.5 * 18 = 21.
                    val factor: Float = if (leftX == rightX) 0.0f else (absValue - leftX) / denom
                    val factorNoOvershoot = max(0.0f, min(1.0f, factor))
                    return (leftY + factorNoOvershoot * (rightY - leftY)) * sign
                }
            }
        }
    }
}
