package unnamed

/** The lobby's status card (R.id.lobby_status_card) where a brand's layout holds one. */
interface LobbyStatusCard {
    fun initialize()
    fun showHamburgerDot()
    fun hideHamburgerDot()

    /** The selected product page changed. */
    fun onPageChanged()
}
