/*
 * Copies a decimal amount into two state holders, the numeric value and its display text, with the
 * cursor collapsed at the end of the text.
 */
package unnamed

import java.math.BigDecimal

class DecimalStateUpdater(
    @JvmField val amount: BigDecimal,
    @JvmField val decimalSeparator: Char,
    @JvmField val amountValue: MutableStateHolder<BigDecimal>,
    @JvmField val amountText: MutableStateHolder<BonusInfo>
) {
    suspend operator fun invoke() {
        val currentValue: BigDecimal = amountValue.value
        // compareTo is used instead of equals, so 1.50 and 1.5 count as equal and leave both
        // holders untouched.
        if (amount.compareTo(currentValue) != 0) {
            val str: String
            // Any zero, whatever its scale (for example 0.00), becomes plain "0".
            if (amount.compareTo(BigDecimal.ZERO) == 0) {
                str = "0"
            } else {
                // For example, 12.500 with separator ',' gives "12,5"; toPlainString keeps a
                // stripped 1000 as "1000" instead of "1E+3".
                str = amount.stripTrailingZeros().toPlainString().replace('.', decimalSeparator)
            }
            val itemCount: Int = str.length
            // Cursor is placed at the end of the text.
            val range: BonusInfo = BonusInfo(str, TextRanges.of(itemCount, itemCount))
            amountText.value = range
            amountValue.value = amount
        }
    }
}
