/*
 * Holds three independent bitmap and geometry helpers that share no state. createColorSpaceBitmap
 * turns a config id into a bitmap config through BitmapConfigs, picks an Android ColorSpace in a
 * when ladder, and wraps the new bitmap in a BitmapHolder. negateRoundedAwayFromZero rounds a
 * float away from zero and flips its sign. getHalfSizeWithOffset halves a distance measured from a
 * packed size and can add a fixed 10 dp in pixels.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.os.Build
import android.util.DisplayMetrics
import androidx.compose.ui.graphics.colorspace.ColorSpaces

fun createColorSpaceBitmap(width: Int, height: Int, configId: Int): BitmapHolder {
    val e = ColorSpaces.srgb
    BitmapConfigs.toConfig(configId,)
    val config1 = BitmapConfigs.toConfig(configId,)

    val space: ColorSpace = when {
        e == e -> ColorSpace.get(ColorSpace.Named.SRGB)
        e == ColorSpaces.aces -> ColorSpace.get(ColorSpace.Named.ACES)
        e == ColorSpaces.acescg -> ColorSpace.get(ColorSpace.Named.ACESCG)
        e == ColorSpaces.adobeRgb -> ColorSpace.get(ColorSpace.Named.ADOBE_RGB)
        e == ColorSpaces.bt2020 -> ColorSpace.get(ColorSpace.Named.BT2020)
        e == ColorSpaces.bt709 -> ColorSpace.get(ColorSpace.Named.BT709)
        e == ColorSpaces.cieLab -> ColorSpace.get(ColorSpace.Named.CIE_LAB)
        e == ColorSpaces.cieXyz -> ColorSpace.get(ColorSpace.Named.CIE_XYZ)
        e == ColorSpaces.dciP3 -> ColorSpace.get(ColorSpace.Named.DCI_P3)
        e == ColorSpaces.displayP3 -> ColorSpace.get(ColorSpace.Named.DISPLAY_P3)
        e == ColorSpaces.extendedSrgb -> ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB)
        e == ColorSpaces.linearExtendedSrgb -> ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB)
        e == ColorSpaces.linearSrgb -> ColorSpace.get(ColorSpace.Named.LINEAR_SRGB)
        e == ColorSpaces.ntsc1953 -> ColorSpace.get(ColorSpace.Named.NTSC_1953)
        e == ColorSpaces.proPhotoRgb -> ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB)
        e == ColorSpaces.smpteC -> ColorSpace.get(ColorSpace.Named.SMPTE_C)
        else -> {
            val hdrSpace = if (Build.VERSION.SDK_INT >= 34) HdrColorSpacesKt.toColorSpace(e) else null
            if (hdrSpace != null) {
                hdrSpace
            } else if (e != null) {
                val name = e.name
                val whitePoint = e.whitePoint.toFloats()
                val transfer = e.transferParameters
                val parameters: ColorSpace.Rgb.TransferParameters? = if (transfer != null) {
                    val b1 = transfer.b
                    val c1 = transfer.c
                    val d = transfer.d
                    val e1 = transfer.e
                    val f = transfer.f
                    val g1 = transfer.g
                    val a = transfer.a
                    ColorSpace.Rgb.TransferParameters(b1, c1, d, e1, f, g1, a)
                } else {
                    null
                }
                if (parameters != null) {
                    val primaries = e.primaries
                    ColorSpace.Rgb(name, primaries, whitePoint, parameters)
                } else {
                    val primaries = e.primaries
                    val oetfFunction = e.oetf
                    val oetf = OetfOperator(oetfFunction)
                    val eotfFunction = e.eotf
                    val eotf = EotfOperator(eotfFunction)
                    val min = e.min
                    val max = e.max
                    ColorSpace.Rgb(name, primaries, whitePoint, oetf, eotf, min, max)
                }
            } else {
                ColorSpace.get(ColorSpace.Named.SRGB)
            }
        }
    }
    // No DisplayMetrics are passed, so no display density is applied to the bitmap; the true
    // argument asks for an alpha channel, and config1 and space come from the steps above.
    val bitmap = Bitmap.createBitmap(null as DisplayMetrics?, width, height, config1, true, space)
    return BitmapHolder(bitmap)
}

/**
 * Rounds away from zero, then negates: 2.1 takes ceil to 3.0 and returns -3; -2.1 takes floor to
 * -3.0 and returns 3; 0.0 returns 0. NaN fails the f >= 0 test, stays NaN through floor and
 * becomes 0 in toInt. Magnitudes beyond the Int range are clamped by toInt before the negation.
 */
fun negateRoundedAwayFromZero(f: Float): Int {
    val ceil: Double
    if (f >= 0.0f) {
        ceil = Math.ceil(f.toDouble())
    } else {
        ceil = Math.floor(f.toDouble())
    }
    return -1 * ceil.toFloat().toInt()
}

/**
 * Width and height are unpacked from the Long size and repacked as a float pair, so
 * PackedSize.distance measures the same dimensions in its own packed form.
 */
fun getHalfSizeWithOffset(density: ScreenDensity, withExtra: Boolean, size: Long): Float {
    val f = PackedSize.distance(
        FloatPairKt.packFloats(
            SizeValue.width(size),
            SizeValue.height(size)
        )
    ) / 2.0f
    // With withExtra, 10 dp converted through density is added to the half distance; for example,
    // a distance of 100 gives 50 plus 10 dp in pixels, and without the flag it gives 50.
    return if (withExtra) {
        density.dpToPx(10.0f) + f
    } else f
}
