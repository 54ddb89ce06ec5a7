/*
 * Immutable settings bundle: locale, player id and token, timezone, currency and odds formats,
 * script URL, two link lists, sport and live paths.
 */
package unnamed

data class KickertechConfig(
    val franchise: String,
    val language: String,
    val pageTheme: String,
    val country: String,
    val playerId: String,
    val token: String,
    val timezone: String,
    val currency: String,
    val oddsFormat: String,
    val scriptUrl: String,
    val externalLinks: List<String>,
    val internalLinks: List<String>,
    val sportPath: String,
    val livePath: String,
)
