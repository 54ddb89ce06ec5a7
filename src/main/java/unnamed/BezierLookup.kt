/*
 * Precomputes 101 samples of a cubic curve when the object is first used, then answers fling
 * queries by stepping between samples. computeFlingResult clamps its time to [0, 1], picks the
 * sample at or below it, and returns the slope to the next sample along with a
 * MathUtils.interpolate result.
 */
package unnamed

import kotlin.math.abs

object BezierLookup {

    @JvmField
    val splineTable = FloatArray(101)

    data class FlingResult(val distanceCoefficient: Float, val velocityCoefficient: Float)

    init {
        // each sample is found by bisecting the curve parameter until the curve value matches
        val velocityTable = FloatArray(101)
        var xMin = 0.0f
        var yMin = 0.0f
        // xMin and yMin are not reset between samples: alpha only grows and both curves rise with
        // their parameter, so the last solution is a valid lower bound.
        for (i in 0 until 100) {
            val alpha = i / 100.0f
            var xMax = 1.0f
            var x: Float
            var tx: Float
            var coef: Float
            var cube: Float
            while (true) {
                x = (xMax - xMin) / 2.0f + xMin
                tx = 1.0f - x
                coef = x * 3.0f * tx
                cube = x * x * x
                val guess = (x * 0.35000002f + tx * 0.175f) * coef + cube
                if (abs(guess - alpha) < 1e-05) {
                    break
                }
                if (guess > alpha) {
                    xMax = x
                } else {
                    xMin = x
                }
            }
            splineTable[i] = (tx * 0.5f + x) * coef + cube
            var yMax = 1.0f
            var y: Float
            var ty: Float
            var coefY: Float
            var cubeY: Float
            while (true) {
                y = (yMax - yMin) / 2.0f + yMin
                ty = 1.0f - y
                coefY = y * 3.0f * ty
                cubeY = y * y * y
                val guess = (ty * 0.5f + y) * coefY + cubeY
                if (abs(guess - alpha) < 1e-05) {
                    break
                }
                if (guess > alpha) {
                    yMax = y
                } else {
                    yMin = y
                }
            }
            velocityTable[i] = (y * 0.35000002f + ty * 0.175f) * coefY + cubeY
        }
        velocityTable[100] = 1.0f
        // The loop fills only entries 0 to 99, so the end point is set here.
        splineTable[100] = 1.0f
    }

    @JvmStatic
    fun computeFlingResult(time: Float): FlingResult {
        var velocityCoefficient = 0.0f
        var distanceCoefficient = 1.0f
        val t = time.coerceIn(0.0f, 1.0f)
        // Example: t = 0.255 gives index 25 and tInf = 0.25, so velocityCoefficient =
        // (splineTable[26] − splineTable[25]) / 0.01.
        val index = (100.0f * t).toInt()
        // At t = 1, including any input clamped to it, the defaults 1 and 0 are returned, so next
        // never passes entry 100.
        if (index < 100) {
            val tInf = index / 100.0f
            val next = index + 1
            val dInf = splineTable[index]
            velocityCoefficient = (splineTable[next] - dInf) / (next / 100.0f - tInf)
            distanceCoefficient = MathUtils.interpolate(t, tInf, velocityCoefficient, dInf)
        }
        return FlingResult(distanceCoefficient, velocityCoefficient)
    }
}
