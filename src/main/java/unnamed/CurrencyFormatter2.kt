/*
 * Formats BigDecimal amounts as default-locale text with exactly two fraction digits. The unit,
 * hours-minutes and suffix variants call formatAmount. formatEuroCents builds the same formatter
 * itself and then splits the result at the decimal separator.
 */
package unnamed

import java.math.BigDecimal
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

object CurrencyFormatter2 {

    @JvmStatic
    fun formatAmount(value: BigDecimal, hideEmptyDecimals: Boolean): String {
        val decimalSymbol = DecimalFormatSymbols
            .getInstance(Locale.getDefault())
            .decimalSeparator
        val formatter = NumberFormat
            .getNumberInstance(Locale.getDefault())
            .apply {
                maximumFractionDigits = 2
                minimumFractionDigits = 2
            }
        return formatter.format(value).let {
            // With '.' as the separator the suffix is ".00", so 12 becomes "12" when hidden, while
            // 12.5 stays "12.50".
            val emptyDecimals = "$decimalSymbol${"0".repeat(2)}"
            if (hideEmptyDecimals && it.endsWith(emptyDecimals)) {
                it.removeSuffix(emptyDecimals)
            } else it
        }
    }

    @JvmStatic
    fun formatEuroCents(value: BigDecimal): String {
        val decimalSymbol = DecimalFormatSymbols
            .getInstance(Locale.getDefault())
            .decimalSeparator
        val formatter = NumberFormat
            .getNumberInstance(Locale.getDefault())
            .apply {
                maximumFractionDigits = 2
                minimumFractionDigits = 2
            }
        return formatter.format(value).let { output ->
            val parts = output.split(decimalSymbol)
            // If the separator is '.', "1,234.50" splits into "1,234" and "50" and gives "1,234
            // EUR, 50 ct". Any other part count returns the formatted text unchanged.
            if (parts.size == 2) {
                val (euro, cents) = parts
                "$euro EUR, $cents ct"
            } else {
                output
            }
        }
    }

    @JvmStatic
    fun formatAmountWithUnit(
        value: BigDecimal,
        hideEmptyDecimals: Boolean = false,
        unitName: String,
        prefixUnit: Boolean = true
    ): String {
        // A prefix unit is joined with no space, as in "€12.00". A suffix unit follows after one
        // space.
        return if (prefixUnit) "$unitName${formatAmount(value, hideEmptyDecimals)}"
        else "${formatAmount(value, hideEmptyDecimals)} $unitName"
    }

    @JvmStatic
    fun formatHoursMinutes(value: BigDecimal): String {
        // The value is read as minutes: 135 gives hours 2 and remainder 15, printed "2h 15min".
        // The remainder 15.5 would print as "15.50".
        val (hours, minutes) = value.divideAndRemainder(BigDecimal(60))
        val hoursString = formatAmount(hours, hideEmptyDecimals = true)
        val minutesString = formatAmount(minutes, hideEmptyDecimals = true)
        return "${hoursString}h ${minutesString}min"
    }

    @JvmStatic
    fun formatAmountWithSuffix(value: BigDecimal, unitName: String): String {
        return "${formatAmount(value, hideEmptyDecimals = true)} $unitName"
    }
}
