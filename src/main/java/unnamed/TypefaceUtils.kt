/*
 * Re-creates a typeface with a synthetic weight or style when flags in i allow it and the font
 * does not already match; inputs that are not a Typeface are returned unchanged.
 */
package unnamed

import android.graphics.Typeface

internal object TypefaceUtils {
    fun adjustTypeface(i: Int, resolveAsTypeface: Any?, typefaceRequest: Font2, fontWeight: FontWeight, i2: Int): Any? {
        if (resolveAsTypeface !is Typeface) return resolveAsTypeface
        // Bit 1 enables weight synthesis only for a requested weight of at least SemiBold on a
        // font below SemiBold. For example, i of 3 asking for weight 700 and style 1 on a weight
        // 400, style 0 font yields weight 700 italic.
        val z = if ((i and 1) == 0 || fontWeight == typefaceRequest.weight || fontWeight < FontWeight.SemiBold || typefaceRequest.weight.weight >= FontWeight.SemiBold.weight) false else true
        // Bit 2 enables style synthesis when i2 differs from the font's style; italic means i2
        // equals 1.
        val z2 = if ((i and 2) == 0 || i2 == typefaceRequest.style()) false else true
        if (z2 || z) {
            val i3 = if (z) fontWeight.weight else typefaceRequest.weight.weight
            if (z2) {
                return Typeface.create(resolveAsTypeface, i3, i2 == 1)
            }
            return Typeface.create(resolveAsTypeface, i3, typefaceRequest.style() == 1)
        }
        return resolveAsTypeface
    }

}
