package unnamed

import java.time.ZonedDateTime

/** The operator's promotions (PromotionApi): the list, one by its slug, joining one, its leaderboard. */
class PromotionsService(val api: PromotionApi) {

    suspend fun getPromotions(): List<Promotion> = api.getPromotions().map(::toPromotion)

    suspend fun getPromotionById(slug: String): Promotion = toPromotion(api.getPromotion(slug))

    /** Joins the promotion's campaign as its [segment]; returns the server's message. */
    suspend fun claimPromotion(campaignId: Int?, segment: String?): String? =
        api.claimPromotion(ClaimPromotionRequest(campaignId, segment.orEmpty())).text

    /** One page of the campaign's leaderboard, [perPage] rows long. */
    suspend fun getLeaderboard(campaignId: Long, page: Int, perPage: Int): PromotionLeaderboardDto =
        api.getLeaderboard(campaignId, page, perPage)

    private fun toPromotion(dto: PromotionDto) = Promotion(
        id = dto.id,
        slug = dto.slug.orEmpty(),
        imageUrl = dto.image?.url,
        title = dto.title.orEmpty(),
        shortDescription = dto.shortDescription,
        body = dto.body.orEmpty(),
        campaignId = dto.campaignId,
        segment = dto.segment,
        rulesEngineAction = dto.rulesEngineAction,
        // A promotion with a campaign is joined with the claim button.
        isClaimButtonVisible = dto.campaignId != null,
        createdAt = dto.createdAt?.let(ZonedDateTime::parse),
    )
}
