package unnamed

/** The `details.type` of a banner, in the order the banner mapping reads by ordinal. */
enum class BannerDetailsKind(val value: String) {
    PAGE("page"),
    SECTION("section"),
    GAME("game"),
    URL("url"),
    SCREEN("screen");

    companion object {
        val all: List<BannerDetailsKind> = entries
    }
}
