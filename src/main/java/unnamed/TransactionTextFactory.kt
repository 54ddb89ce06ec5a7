/*
 * Builds transaction amount texts. The direction taken from flags picks a string resource, the
 * formatted amount fills its placeholder, and boldSubstring makes the first occurrence of that
 * amount bold. buildAmountLabel wraps its work in a composer group and must close that group on
 * every return path.
 */
package unnamed

object TransactionTextFactory {
    @JvmStatic
    fun boldSubstring(fullText: String, substring: String): StyledText {
        val annotatedString = StyledText.Builder(fullText)
        // Only the first occurrence is styled; when substring is absent, indexOf gives -1 and the
        // range passed is -1 to length minus 1.
        val indexOf = fullText.indexOf(string = substring)
        annotatedString.addStyle(SpanStyleInfo(fontWeight = TextWeight.bold), indexOf, substring.length + indexOf)
        annotatedString.toStyledText()
        return annotatedString.toStyledText()
    }

    // Bit 4 of flags selects the deposit direction.
    @JvmStatic
    fun buildAmountLabel(
        composerState: ComposerState,
        currencyDetails: CurrencyConfig.Info,
        composer: UiComposer,
        flags: Int
    ): StyledText {
        var direction = TransactionDirection.WITHDRAWAL
        // The group opened here is closed at both returns below; returning without endGroup would
        // leave the composer's groups unbalanced.
        composer.startGroup(-1352811643)
        if ((flags and 4) != 0) {
            direction = TransactionDirection.DEPOSIT
        }
        // An itemId of -2 yields an empty text with no amount lookup.
        if (composerState.itemId() == -2L) {
            val empty = StyledText("")
            composer.endGroup()
            return empty
        }
        // totalAmount must be non-null from this point; a null throws NullPointerException.
        val k = composerState.totalAmount()!!
        val formatAmountDisplay = Utils.formatAmount(currencyDetails.formatType, FormatterHolder.format(k, false), currencyDetails.sign)
        // The choice follows TransactionDirection's declaration order; flags 6 has the 4 bit set,
        // so it picks DEPOSIT's resource.
        val id = when (direction.ordinal) {
            0 -> 2132083659
            1 -> 2132083661
            else -> throw NoWhenBranchMatchedException()
        }
        val text = StringResources.resolve(id, arrayOf(), composer, 0)
        // The " - " is appended after formatting, so it stays outside the bold range.
        val label = boldSubstring(fullText = String.format(text, formatAmountDisplay) + " - ", substring = formatAmountDisplay)
        composer.endGroup()
        return label
    }

    @JvmStatic
    fun buildDirectionLabel(
        composerState: ComposerState,
        currencyDetails: CurrencyConfig.Info,
        composer: UiComposer,
        flags: Int
    ): StyledText {
        // Unlike buildAmountLabel, this opens no composer group and has no -2 check.
        val direction = if ((flags and 4) != 0) TransactionDirection.DEPOSIT else TransactionDirection.WITHDRAWAL
        // A null amount passes null to formatAmount, and the text then depends on what
        // formatAmount returns for it.
        val formattedForm = Utils.formatAmount(currencyDetails.formatType, composerState.amount()?.let { FormatterHolder.format(it, false) }, currencyDetails.sign)
        val id = when (direction.ordinal) {
            0 -> 2132083642
            1 -> 2132083646
            else -> throw NoWhenBranchMatchedException()
        }
        val text = StringResources.resolve(id, arrayOf(), composer, 0)
        return boldSubstring(fullText = String.format(text, formattedForm), substring = formattedForm)
    }
}
