/*
 * Builds a Typeface from an optional family name, a weight and a style code. Regular weight with
 * style 0 and no family name returns Typeface.DEFAULT directly.
 */
package unnamed

import android.graphics.Typeface

object TypefaceFactory {
    @JvmStatic
    fun createTypeface(familyName: String?, fontWeight: FontWeight, fontStyle: Int): Typeface {
        if (fontStyle == 0 && fontWeight == FontWeight.Regular &&
            (familyName == null || familyName.isEmpty())
        ) {
            return Typeface.DEFAULT
        }

        // Only a null name falls back to DEFAULT here. An empty name reaches Typeface.create when
        // the weight or style differ.
        val baseTypeface = if (familyName == null) Typeface.DEFAULT else Typeface.create(
            familyName,
            Typeface.NORMAL
        )

        // Style 1 is italic.
        return Typeface.create(baseTypeface, fontWeight.weight, fontStyle == 1)
    }
}
