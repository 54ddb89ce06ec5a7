/*
 * Declares shared font family constants, a fallback plus four generic families keyed by platform
 * name. It also declares a factory interface that resolves a family, a weight and two integers
 * into a cache value.
 */
package unnamed

import androidx.compose.ui.text.font.GenericFontFamily

internal abstract class FontFamily  {

    companion object {
        val Fallback = ErrorMessage()
        val SansSerif = GenericFontFamily("sans-serif", "FontFamily.SansSerif")
        val Serif = GenericFontFamily("serif", "FontFamily.Serif")
        val Monospace = GenericFontFamily("monospace", "FontFamily.Monospace")
        val Cursive = GenericFontFamily("cursive", "FontFamily.Cursive")
    }

    interface FontLoaderFactory {
        fun resolve(font: FontFamily, fontWeight: FontWeight, i: Int, i2: Int): CacheValue
    }

}
