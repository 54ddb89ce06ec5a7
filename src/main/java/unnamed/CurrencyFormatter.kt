package unnamed

/** Formats amounts in the player's currency (balances, limits, game bets). */
class CurrencyFormatter : CurrencyReader, CurrencyWriter
