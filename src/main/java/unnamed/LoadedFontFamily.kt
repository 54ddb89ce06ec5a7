/*
 * A FontFamily holding one loaded Typeface, where two instances are equal only when they hold the
 * very same Typeface object.
 */
package unnamed

import androidx.compose.ui.text.font.Typeface

class LoadedFontFamily(val typeface: Typeface) : FontFamily() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadedFontFamily) return false

        val f = other.typeface
        val t = this.typeface
        // Compares identity, not equals().
        return t === f
    }

    override fun hashCode(): Int {
        return typeface.hashCode()
    }

    override fun toString(): String {
        return "LoadedFontFamily(typeface=$typeface)"
    }
}
