package unnamed

/** What a screen showing promotions (and their web pages) is told by its content. */
interface InternalWebCallback {
    /** A page has loaded. */
    fun handleLoaded()

    /** A page failed with [message]; [type] tells the kind of failure. */
    fun handleError(type: Int, message: String)

    fun onPromotionClick(promotion: Promotion)
}
