package unnamed

/** How a toolbar balance label writes its amount: with the currency symbol of the device's locale. */
enum class AmountFormat {
    CURRENCY_SYMBOL
}
