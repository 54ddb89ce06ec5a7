/*
 * Holds a bank card background colour as a Long, alongside three sizes fixed in the companion
 * object. equals, hashCode and toString are written by hand and read the sizes from the companion
 * values. Colours are compared and printed through ColorDefaults, and sizes are printed through
 * Dp.toText.
 */
package unnamed

class WithdrawalStyle(
    val bankCardBackground: Long
) {
    // The sizes are fixed, so only the card background can differ between instances.
    override fun equals(other: Any?): Boolean {
        return this === other ||
                (other is WithdrawalStyle
                        && Dp.isEqual(selectedPaymentTextWidth, selectedPaymentTextWidth)
                        && Dp.isEqual(paymentItemWidth, paymentItemWidth)
                        && ColorDefaults.isEqual(bankCardBackground, other.bankCardBackground)
                        && Dp.isEqual(bankCardImageHeight, bankCardImageHeight))
    }

    /**
     * Combines paymentItemWidth with 31 times the hash of selectedPaymentTextWidth, then mixes in
     * the background through UlongHasher, then adds bankCardImageHeight's hash. Because the sizes
     * are shared, only the background changes the result, which matches equals.
     */
    override fun hashCode(): Int = UlongHasher.combine(
        HashCombiner.combine(paymentItemWidth, selectedPaymentTextWidth.hashCode() * 31, 31),
        31, bankCardBackground
    )
            .let { result ->
                bankCardImageHeight.hashCode() + result
            }

    override fun toString(): String {
        val selectedPaymentTextWidth = Dp.toText(selectedPaymentTextWidth)
        val paymentItemWidth = Dp.toText(paymentItemWidth)
        val bankCardBackground = ColorDefaults.toText(bankCardBackground)
        val bankCardImageHeight = Dp.toText(bankCardImageHeight)
        // The builder takes the leading labels and the first two sizes; the background text and
        // the remaining parts are passed to the formatter after it.
        return StringFormatter2.format(
            LabeledStringBuilderFactory.build(
                "WithdrawalStyle(selectedPaymentTextWidth=", selectedPaymentTextWidth,
                ", paymentItemWidth=", paymentItemWidth,
                ", bankCardBackground=",
            ), bankCardBackground,
            ", bankCardImageHeight=", bankCardImageHeight, ")"
        )
    }

    /**
     * Plain Float values shared by every instance: 50, 149 and 84.
     */
    companion object {
        val selectedPaymentTextWidth = 50f
        val paymentItemWidth = 149f
        val bankCardImageHeight = 84f
    }
}
