/*
 * Closed set of navigation requests: singleton tab and screen actions, plus statistics and share
 * actions that carry a URL or path.
 */
package unnamed

sealed interface NavigationAction3 {
    data object SelectSportTab : NavigationAction3
    data object SelectLiveSportTab : NavigationAction3
    data object OpenPromotions : NavigationAction3
    data object OpenLogin : NavigationAction3
    data object OpenDeposit : NavigationAction3
    data class OpenEventStatistics(val url: String) : NavigationAction3 {
        // The close button is always shown
        override fun hashCode(): Int = url.hashCode() * 31 + true.hashCode()

        /**
         * showClose=true is a constant in the text, not a stored property.
         */
        override fun toString(): String = "OpenEventStatistics(url=$url, showClose=true)"
    }

    data class ShareLink(val path: String) : NavigationAction3
}
