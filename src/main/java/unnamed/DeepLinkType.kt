package unnamed

/**
 * The lobby's deep link targets; the name travels in the lobby intent (LobbyActivityBase.Deeplink).
 * A lobby link whose address starts with one of a kind's [paths] opens that kind (DeeplinkActivity).
 */
enum class DeepLinkType(private vararg val segments: String) {
    EMAIL_VERIFICATION("verify-email"),
    DEEP_LINK_DEPOSIT("deposit"),
    DEEP_LINK_WITHDRAWAL("withdrawal"),
    DEEP_LINK_SPORTS("sports"),
    DEEP_LINK_SPORTS_EVENT("sports/event"),
    DEEP_LINK_CASINO("casino"),
    DEEP_LINK_LIVE_CASINO("live-casino"),
    DEEP_LINK_GAME("casino/game"),
    DEEP_LINK_PROMO("promotions"),
    DEEP_LINK_VIP_CLUB("vip-club"),
    DEEP_LINK_URL("url"),
    ;

    /** The addresses of this kind's pages under the brand's home URL. */
    val paths: List<String> get() = segments.map { AppSettings.homeUrl.trimEnd('/') + "/" + it }
}
