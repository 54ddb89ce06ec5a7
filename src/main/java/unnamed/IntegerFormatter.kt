/*
 * Formats an Int as plain decimal digits without grouping, reusing one NumberFormat per cache key.
 * For example, 1234567 becomes 1234567 rather than 1,234,567.
 */
package unnamed

import java.text.NumberFormat
import java.util.Locale
import java.util.WeakHashMap

object IntegerFormatter {

    // Cache: Schlüssel aus Einstellungen und Sprach-Tag -> Formatter
    @JvmField
    val formatCache = WeakHashMap<String, NumberFormat>()

    @JvmStatic
    fun formatInteger(value: Int): String {
        val locale = Locale.getDefault()
        // Only the language tag varies in the key, so a change of default locale gets a new
        // formatter while the fixed settings part stays the same.
        val key = "1.40.false.${locale.toLanguageTag()}"

        val formatter = formatCache.getOrPut(key) {
            val format = NumberFormat.getIntegerInstance()
            format.isGroupingUsed = false
            format.minimumIntegerDigits = 1
            format.maximumIntegerDigits = 40
            format
        }

        return formatter.format(value)
    }
}
