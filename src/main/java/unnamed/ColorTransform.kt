/*
 * Converts a packed color from one color space to another. The general path decodes r, g and b to
 * XYZ with target, rescales XYZ when scale is set, and then encodes with intermediate, tagging the
 * result with source. RgbColorTransform precomputes one 3x3 matrix and runs its own decode, matrix
 * and encode steps. Spaces whose model equals 12884901888L go through ColorSpaceUtils.adapt first.
 */
package unnamed

import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.core.graphics.ColorUtils
import androidx.compose.ui.graphics.colorspace.Illuminant

open class ColorTransform(
    val source: ColorSpace,
    val target: ColorSpace,
    val intermediate: ColorSpace,
    val scale: FloatArray?
) {
    /**
     * Argument order matters here: destinationSpace becomes source, the possibly adapted
     * sourceSpace becomes target (the decoding space), and the possibly adapted destinationSpace
     * becomes intermediate (the encoding space).
     */
    constructor(sourceSpace: ColorSpace, destinationSpace: ColorSpace, intent: Int) : this(
        destinationSpace,
        if (ColorModels.areEqual(sourceSpace.model, 12884901888L)) ColorSpaceUtils.adapt(sourceSpace) else sourceSpace,
        if (ColorModels.areEqual(destinationSpace.model, 12884901888L)) ColorSpaceUtils.adapt(destinationSpace) else destinationSpace,
        computeScale(sourceSpace, destinationSpace, intent)
    )

    open fun convertColor(argb: Long): Long {
        val r = ColorComponents.red(argb)
        val g = ColorComponents.green(argb)
        val b = ColorComponents.blue(argb)
        val alpha = ColorComponents.alpha(argb)

        val xyz = target.toXy(r, g, b)
        // toXy packs two float bit patterns into one long: the high 32 bits hold x and the low 32
        // bits hold y.
        var x = java.lang.Float.intBitsToFloat((xyz shr 32).toInt())
        var y = java.lang.Float.intBitsToFloat((xyz and 0xffffffffL).toInt())
        var z = target.toZ(r, g, b)

        // A null scale leaves XYZ unchanged; otherwise each axis is multiplied by its own factor.
        scale?.let {
            x *= it[0]
            y *= it[1]
            z *= it[2]
        }

        return intermediate.xyzaToColor(x, y, z, alpha, source)
    }

    class RgbColorTransform(
        val sourceSpace: RgbColorSpace,
        val targetSpace: RgbColorSpace
    ) : ColorTransform(targetSpace, sourceSpace, targetSpace, null) {
        val matrix: FloatArray

        init{
            val adaptation = ChromaticAdaptation.bradford.transform
            val sWhite = sourceSpace.whitePoint
            val sRgbToXyz = sourceSpace.toXyz
            val tWhite = targetSpace.whitePoint
            val tXyzToRgb = targetSpace.fromXyz

            // With equal white points the matrix is target fromXyz times source toXyz. Otherwise
            // both sides meet at D50. The source toXyz is Bradford-adapted to the fixed D50 values
            // unless it is already D50. The target side is the inverse of its adapted toXyz unless
            // it is already D50. The two results are then multiplied.
            matrix = if (ColorSpaceUtils.whitePointsEqual(sWhite, tWhite)) {
                ColorSpaceUtils.multiply3x3(tXyzToRgb, sRgbToXyz)
            } else {
                val srcXYZ = sWhite.toXyz()
                val dstXYZ = tWhite.toXyz()
                val d50 = Illuminant.D50
                val srcXYZD50 = if (!ColorSpaceUtils.whitePointsEqual(sWhite, d50)) {
                    ColorSpaceUtils.multiply3x3(
                        ColorSpaceUtils.chromaticAdaptation(adaptation, srcXYZ, floatArrayOf(0.964212f, 1.0f, 0.825188f)),
                        sRgbToXyz
                    )
                } else {
                    sRgbToXyz
                }
                val xyzD50ToDstRgb = if (!ColorSpaceUtils.whitePointsEqual(tWhite, d50)) {
                    ColorSpaceUtils.invert3x3(
                        ColorSpaceUtils.multiply3x3(
                            ColorSpaceUtils.chromaticAdaptation(adaptation, dstXYZ, floatArrayOf(0.964212f, 1.0f, 0.825188f)),
                            targetSpace.toXyz
                        )
                    )
                } else {
                    tXyzToRgb
                }

                ColorSpaceUtils.multiply3x3(xyzD50ToDstRgb, srcXYZD50)
            }
        }

        override fun convertColor(argb: Long): Long{
            val r = ColorComponents.red(argb)
            val g = ColorComponents.green(argb)
            val b = ColorComponents.blue(argb)
            val a = ColorComponents.alpha(argb)

            // Each channel is linearized with the source space's eotf before the matrix is
            // applied.
            val srcOETF = sourceSpace.eotf
            val srcR = srcOETF.apply(r.toDouble()).toFloat()
            val srcG = srcOETF.apply(g.toDouble()).toFloat()
            val srcB = srcOETF.apply(b.toDouble()).toFloat()

            // Transform from source RGB to target RGB
            val m = matrix
            // matrix is read column-major, at index 3*column + row, so m[0], m[3] and m[6] give
            // the red output.
            val dr = (m[0] * srcR + m[3] * srcG + m[6] * srcB)
            val dg = (m[1] * srcR + m[4] * srcG + m[7] * srcB)
            val db = (m[2] * srcR + m[5] * srcG + m[8] * srcB)

            // Encode target RGB using the target OETF
            val dstOETF = targetSpace.oetf

            return ColorUtils.fromRgb(
                dstOETF.apply(dr.toDouble()).toFloat(),
                dstOETF.apply(dg.toDouble()).toFloat(),
                dstOETF.apply(db.toDouble()).toFloat(),
                a, targetSpace
            )
        }
    }

    private companion object {
        // Scale factors exist only for intent 3 when exactly one of the spaces has the adapted model
        fun computeScale(sourceSpace: ColorSpace, destinationSpace: ColorSpace, intent: Int): FloatArray? {
            if (intent != 3) return null
            val sourceAdapted = ColorModels.areEqual(sourceSpace.model, 12884901888L)
            val destinationAdapted = ColorModels.areEqual(destinationSpace.model, 12884901888L)
            if ((sourceAdapted && destinationAdapted) || (!sourceAdapted && !destinationAdapted)) return null
            // The white point comes from the adapted space, and the cast throws if that space is
            // not an RgbColorSpace. A source-adapted pair gives white/D50Xyz per axis, and a
            // destination-adapted pair gives D50Xyz/white. For example, white (0.95, 1.0, 1.09)
            // against (0.96, 1.0, 0.82) gives about (0.99, 1.0, 1.33) in the first case.
            val whitePoint = ((if (!sourceAdapted) destinationSpace else sourceSpace) as RgbColorSpace).whitePoint
            var dstXyz = Illuminant.D50Xyz
            val srcXyz = if (sourceAdapted) whitePoint.toXyz() else dstXyz
            if (destinationAdapted) {
                dstXyz = whitePoint.toXyz()
            }
            return floatArrayOf(srcXyz[0] / dstXyz[0], srcXyz[1] / dstXyz[1], srcXyz[2] / dstXyz[2])
        }
    }
}
