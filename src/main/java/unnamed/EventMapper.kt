/*
 * Converts a casino item review into a game details entity and routes image URLs through a CDN
 * resize path. Bet and payout amounts are stored as strings, features are joined with a
 * triple-pipe separator, the provider fills both category fields, and the id is always 0L.
 */
package unnamed

fun CasinoItemReview.toEventDto(): GameDetailsEntity {
    return GameDetailsEntity(
        id = 0L,
        gameId = this.gameId,
        providerGameId = this.providerGameId,
        name = this.name,
        slug = this.slug,
        description = this.description,
        shortDescription = this.shortDescription,
        longDescription = this.longDescription,
        features = this.features.joinToString("|||", transform = PipeJoinTransform()),
        orderId = this.orderId,
        imageUrl = this.imageUrl?.toCdnImageUrl(),
        gameImageUrl = this.gameImageUrl?.toCdnImageUrl(),
        categoryId = this.provider.id,
        categoryName = this.provider.name,
        volatility = this.volatility,
        minBet = this.minBet.toString(),
        maxBet = this.maxBet.toString(),
        theme = this.theme,
        reels = this.reels,
        lines = this.lines,
        rtr = this.rtr,
        rtp = this.rtp,
        maxPayout = this.maxPayout.toString(),
        bottomRibbon = this.bottomRibbon,
        launchType = this.launchType,
        ageCategory = this.imageInfo?.value
    )
}

fun String.toCdnImageUrl(): String {
    // Returning early means a URL that already holds the resize path is not rewritten a second
    // time.
    if (this.contains("/cdn-cgi/image/width=300,quality=75", ignoreCase = true)) {
        return this
    }
    // The single group holds the scheme plus host up to the next slash, which the replacement
    // refers to as $1.
    val regex = "(https?://[^/]+)"
    //Replace match with the same data but with cdn-cgi image.
    return regexReplace(regex, this, "$1/cdn-cgi/image/width=300,quality=75")
}
