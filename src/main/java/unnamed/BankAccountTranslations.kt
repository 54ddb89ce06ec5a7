package unnamed

/**
 * Int fields are resource ids rather than text.
 */
data class BankAccountTranslations(
    val titleText: Int,
    val messageText: Int,
    val buttonLabel: Int
) {

    // The trailing factor stands for the input field error text, which is always null
    override fun hashCode(): Int =
        ((titleText.hashCode() * 31 + messageText.hashCode()) * 31 + buttonLabel.hashCode()) * 31

    /**
     * Prints a fixed null field so the output keeps the same shape as the hashCode.
     */
    override fun toString(): String =
        "BankAccountTranslations(titleText=$titleText, messageText=$messageText, buttonLabel=$buttonLabel, inputFieldErrorText=null)"
}
