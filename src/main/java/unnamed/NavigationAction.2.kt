package unnamed

sealed interface NavigationAction {
    data object SelectSportTab : NavigationAction
    data object SelectLiveSportTab : NavigationAction
    data object OpenPromotions : NavigationAction
    data object OpenLogin : NavigationAction
    data object OpenDeposit : NavigationAction
    data class OpenEventStatistics(val url: String) : NavigationAction {
        // The close button is always shown
        override fun hashCode(): Int = url.hashCode() * 31 + true.hashCode()

        /**
         * Reports showClose=true, though no such property is stored.
         */
        override fun toString(): String = "OpenEventStatistics(url=$url, showClose=true)"
    }

    data class ShareLink(val path: String) : NavigationAction
}
