package unnamed

/** What the lobby's banner shows (see [BannerStatusHandler]); Hidden hides it. */
enum class LobbyBannerStatus {
    Hidden,
    Update,
    Verification,
    SetText,
    Promotion,
    PartnerLogin,
}
