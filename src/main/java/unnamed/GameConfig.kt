/*
 * Every property has a constant default, so an implementation overrides only what it changes. Two
 * defaults are base web addresses; the rest are format, locale, language, version, channel and
 * feature settings.
 */
package unnamed

interface GameConfig {
    val numberFormat: String
        get() = "decimal"

    val activationCode: String
        get() = "XXXXX-XXXXX-XXXXX-XXXXX"

    val disabledFeatures: List<String>
        get() = emptyList()

    val locale: String
        get() = "lt"

    val version: String
        get() = "1"

    val buildTag: String
        get() = "vendor1_9"

    val channel: String
        get() = "3"

    val hiddenFields: List<String>
        get() = emptyList()

    val apiVersion: String
        get() = "1"

    val webFrameUrl: String
        get() = "https://webiframe.betgames.tv"

    val gameUrl: String
        get() = "https://game.betgames.tv"

    val language: String
        get() = "lt"
}
