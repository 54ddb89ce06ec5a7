package unnamed

/** The lobby's deep link targets; the name travels in the lobby intent (LobbyActivityBase.Deeplink). */
enum class DeepLinkType {
    DEEP_LINK_DEPOSIT,
    DEEP_LINK_WITHDRAWAL,
    DEEP_LINK_SPORTS,
    DEEP_LINK_SPORTS_EVENT,
    DEEP_LINK_CASINO,
    DEEP_LINK_LIVE_CASINO,
    DEEP_LINK_GAME,
    DEEP_LINK_PROMO,
    DEEP_LINK_VIP_CLUB,
    DEEP_LINK_URL,
}
