/*
 * Three-component color space whose decode direction clamps the input, applies the inverse of a
 * second matrix, cubes each component and applies the inverse of a first matrix, while encode runs
 * the reverse: first matrix, cube root, second matrix. In the companion, rgbToXyzMatrix and
 * xyzToLmsMatrix are those first and second forward matrices, and the other two arrays are their
 * inverses. Component 0 is bounded to 0..1 and components 1 and 2 to -0.5..0.5, the same bounds
 * that packToColorLong, computeLuminance and decode clamp to.
 */
package unnamed

import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.core.graphics.ColorUtils

class LabColorSpace(name: String, id: Long, model: Int) :
    ColorSpace(name, id, model) {

    override fun getMinComponent(i: Int): Float {
        return if (i == 0) {
            0.0f
        } else {
            -0.5f
        }
    }

    override fun getMaxComponent(i: Int): Float {
        return if (i == 0) {
            1.0f
        } else {
            0.5f
        }
    }

    override fun packToColorLong(v0: Float, v1: Float, v2: Float): Long {
        var v0 = v0
        var v1 = v1
        var v2 = v2
        if (v0 < 0.0f) {
            v0 = 0.0f
        }
        if (v0 > 1.0f) {
            v0 = 1.0f
        }
        if (v1 < -0.5f) {
            v1 = -0.5f
        }
        if (v1 > 0.5f) {
            v1 = 0.5f
        }
        if (v2 < -0.5f) {
            v2 = -0.5f
        }
        if (v2 > 0.5f) {
            v2 = 0.5f
        }

        // Applies the inverse of the second matrix; arrays are read column-major, so entries 0, 3
        // and 6 form the first output row.
        val matrix = xyzToRgbMatrix
        var x: Float = matrix[0] * v0 + matrix[3] * v1 + matrix[6] * v2
        var y: Float = matrix[1] * v0 + matrix[4] * v1 + matrix[7] * v2
        var z: Float = matrix[2] * v0 + matrix[5] * v1 + matrix[8] * v2

        // x *= x * x cubes the value in place, so 0.5 becomes 0.125.
        x *= x * x;
        y *= y * y;
        z *= z * z;

        val lmsMatrix = lmsToXyzMatrix
        val X: Float = lmsMatrix[0] * x + lmsMatrix[3] * y + lmsMatrix[6] * z
        val Y: Float = lmsMatrix[1] * x + lmsMatrix[4] * y + lmsMatrix[7] * z

        // X fills the upper 32 bits and Y the lower; the mask stops sign extension, because a
        // negative float's raw bits form a negative Int whose toLong would fill the upper half
        // with ones and overwrite X.
        return (java.lang.Float.floatToRawIntBits(X).toLong().shl(32)) or
                (java.lang.Float.floatToRawIntBits(Y).toLong() and 0xffffffffL)
    }

    override fun convertToColorLong(
        v0: Float, v1: Float,
        v2: Float, alpha: Float, target: ColorSpace
    ): Long {
        // Unlike the other direction, no clamping happens here; the values pass through the first
        // matrix, a cube root and the second matrix, and the result is handed with alpha to
        // ColorUtils.toColorLong for the target space.
        val matrix = rgbToXyzMatrix
        val x: Float = v0 * matrix[0] + v1 * matrix[3] + v2 * matrix[6]
        val y: Float = v0 * matrix[1] + v1 * matrix[4] + v2 * matrix[7]
        val z: Float = v0 * matrix[2] + v1 * matrix[5] + v2 * matrix[8]

        val lr = MathUtils.cbrt(x)
        val lg = MathUtils.cbrt(y)
        val lb = MathUtils.cbrt(z)

        val lmsMatrix: FloatArray = xyzToLmsMatrix
        val l: Float = lr * lmsMatrix[0] + lg * lmsMatrix[3] + lb * lmsMatrix[6]
        val m: Float = lr * lmsMatrix[1] + lg * lmsMatrix[4] + lb * lmsMatrix[7]
        val s: Float = lr * lmsMatrix[2] + lg * lmsMatrix[5] + lb * lmsMatrix[8]

        return ColorUtils.toColorLong(l, m, s, alpha, target)
    }

    override fun computeLuminance(v0: Float, v1: Float, v2: Float): Float {
        var v0 = v0
        var v1 = v1
        var v2 = v2
        if (v0 < 0.0f) {
            v0 = 0.0f
        }
        if (v0 > 1.0f) {
            v0 = 1.0f
        }
        if (v1 < -0.5f) {
            v1 = -0.5f
        }
        if (v1 > 0.5f) {
            v1 = 0.5f
        }
        if (v2 < -0.5f) {
            v2 = -0.5f
        }
        if (v2 > 0.5f) {
            v2 = 0.5f
        }

        val matrix = xyzToRgbMatrix
        var lr: Float = matrix[0] * v0 + matrix[3] * v1 + matrix[6] * v2
        var lg: Float = matrix[1] * v0 + matrix[4] * v1 + matrix[7] * v2
        var lb: Float = matrix[2] * v0 + matrix[5] * v1 + matrix[8] * v2

        lr *= lr * lr;
        lg *= lg * lg;
        lb *= lb * lb;

        // Same clamped inverse pipeline as packToColorLong, but only one output row (entries 2, 5
        // and 8) is evaluated and returned.
        val lmsMatrix = lmsToXyzMatrix
        return lmsMatrix[2] * lr + lmsMatrix[5] * lg + lmsMatrix[8] * lb;
    }

    /**
     * Works in place: the caller's array is overwritten and the same array is returned.
     */
    override fun encode(fs: FloatArray): FloatArray {
        ColorMath.transform(rgbToXyzMatrix, fs)

        fs[0] = MathUtils.cbrt(fs[0])
        fs[1] = MathUtils.cbrt(fs[1])
        fs[2] = MathUtils.cbrt(fs[2])

        ColorMath.transform(xyzToLmsMatrix, fs)
        return fs;
    }

    override fun decode(fs: FloatArray): FloatArray {
        var v0 = fs[0]
        var v1 = fs[1]
        var v2 = fs[2]

        if (v0 < 0.0f) {
            v0 = 0.0f
        }
        if (v0 > 1.0f) {
            v0 = 1.0f
        }
        if (v1 < -0.5f) {
            v1 = -0.5f
        }
        if (v1 > 0.5f) {
            v1 = 0.5f
        }
        if (v2 < -0.5f) {
            v2 = -0.5f
        }
        if (v2 > 0.5f) {
            v2 = 0.5f
        }

        // The clamped values are written back before transforming, so the input array itself is
        // mutated and returned.
        fs[0] = v0;
        fs[1] = v1;
        fs[2] = v2;

        ColorMath.transform(xyzToRgbMatrix, fs);

        fs[0] = fs[0] * fs[0] * fs[0];
        fs[1] = fs[1] * fs[1] * fs[1];
        fs[2] = fs[2] * fs[2] * fs[2];

        ColorMath.transform(lmsToXyzMatrix, fs)

        return fs
    }

    companion object {
        private val rgbToXyzMatrix: FloatArray
        private val xyzToLmsMatrix: FloatArray
        private val lmsToXyzMatrix: FloatArray
        private val xyzToRgbMatrix: FloatArray

        init {
            val m = floatArrayOf(
                0.818933f, 0.032984544f, 0.0482003f,
                0.36186674f, 0.9293119f, 0.26436627f,
                -0.12885971f, 0.03614564f, 0.6338517f
            )
            // The adaptation result is folded into the first forward matrix, so encode applies
            // both in one transform.
            val params = ColorMath.adaptation(
                WhitePoints.D50,
                floatArrayOf(0.964212f, 1.0f, 0.8251883f),
                floatArrayOf(0.95042855f, 1.0f, 1.0889004f)
            )
            rgbToXyzMatrix = ColorMath.multiply(m, params)
            xyzToLmsMatrix = floatArrayOf(
                0.21045426f, 1.9779985f, 0.025904037f,
                0.7936178f, -2.4285922f, 0.78277177f,
                -0.004072047f, 0.4505937f, -0.80867577f
            )
            // The inverses are derived from the forward matrices rather than written out, so both
            // directions stay consistent; these lines must come after the forward assignments they
            // read.
            lmsToXyzMatrix = ColorMath.invert(rgbToXyzMatrix)
            xyzToRgbMatrix = ColorMath.invert(xyzToLmsMatrix)
        }
    }
}
