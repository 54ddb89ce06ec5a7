package unnamed

/** A wallet currency by the code the server gives it. */
enum class CurrencyCode(val code: String) {
    Eur("EUR"),
    Usd("USD"),
    Coins("COINS");

    /** A currency the player can switch a deposit to. */
    data class Currency(val type: CurrencyCode)
}
