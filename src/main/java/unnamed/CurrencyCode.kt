package unnamed

/** A wallet currency by the code the server gives it. */
enum class CurrencyCode(val code: String) {
    Eur("EUR"),
    Usd("USD"),
    Coins("COINS");

    /** A currency the player can switch a deposit to. */
    data class Currency(val type: CurrencyCode)

    /** The currency a brand's toolbars show amounts in, by the brand's index (USD, EUR, KZT). */
    enum class CurrencyCatalog(val symbol: String) {
        USD("$"),
        EUR("€"),
        KZT("₸")
    }
}

/** The symbol the toolbar puts beside an amount in [currency]. */
fun currencySymbol(currency: CurrencyCode.CurrencyCatalog): String = currency.symbol
