package unnamed

/** Money as the cashier checks it: its currencies are the wallet's ([CurrencyCode]), the first the site's own. */
object Money {
    object Currency {
        fun parse(code: String?): CurrencyCode? = CurrencyCode.entries.firstOrNull { it.code.equals(code, ignoreCase = true) }

        fun values(): Array<CurrencyCode> = CurrencyCode.values()
    }
}
