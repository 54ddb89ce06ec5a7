/*
 * Declares region and session settings as properties, most of them with constant defaults so that
 * implementers override only what differs. Eight of them have no default and must be supplied:
 * sessionId, name, currency, language, accessToken, isLoggedIn, defaultCurrency and mainLabel.
 */
package unnamed

import kotlin.Triple

interface RegionConfig : LocalizedStrings, GameConfig {
    val title: String get() = ""
    val hasArrow: Boolean get() = true
    val label: String get() = ""
    val suffix: String get() = ""
    val action: String get() = ""
    val subtitle: String get() = ""
    val isVisible: Boolean get() = false
    val isDisabled: Boolean get() = false
    val isSelected: Boolean get() = false
    val isExpanded: Boolean get() = false
    val isHidden: Boolean get() = false
    val isDeleted: Boolean get() = false
    val sessionId: String
    val isOn: Boolean get() = true
    val value: Double get() = 2500.0
    val state: String get() = ""
    val url: String get() = ""
    val name: String
    val currency: String
    val language: String
    val accessToken: String
    val isLoggedIn: Boolean

    val defaultCurrency: String
    val mode: String get() = ""
    val balance: String get() = ""
    val iconUrl: String get() = ""
    val decimal: Boolean get() = true
    val debug: Boolean get() = false
    val key: String get() = ""
    val footer: String get() = ""

    val mainLabel: String

    /**
     * isApiReady follows whatever the implementer returns for isLoggedIn, unless it is overridden
     * itself.
     */
    val isApiReady: Boolean
        get() = isLoggedIn

    val isSubtitleVisible: Boolean
        get() = false

    /**
     * The getter calls listOf on each access, so every read returns a freshly built list.
     */
    val countries: List<String>
        get() = listOf("LT", "US", "NL", "IE", "DE", "CA", "MT")

    val isInternal: Boolean
        get() = false

    val items: List<Triple<String, String, String>>
        get() = emptyList()

    val color: String
        get() = ""

    val description: String
        get() = ""

    val labels: List<String>
        get() = emptyList()

    val isEnabled: Boolean
        get() = true

    val isSupported: Boolean
        get() = true
}
