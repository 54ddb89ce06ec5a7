package unnamed

internal interface PromotionApi {

    @Get("restapi/v1/content/promotions")
    suspend fun getPromotions(): List<PromotionDto>

    @Get("restapi/v1/content/promotion/{slug}")
    suspend fun getPromotion(
        @Path("slug") slug: String
    ): PromotionDto

    @Get("restapi/v1/content/available_products")
    suspend fun getAvailableProducts(): List<String>

    @ContentRequest
    @Get("restapi/v1/content/constants")
    suspend fun getConstants(): ConstantsDto

    /**
     * The only POST. It is marked as a user request, while getConstants is marked as a content
     * request.
     */
    @Post("restapi/v1/user/claim")
    @UserRequest
    suspend fun claimPromotion(
        @Body request: ClaimPromotionRequest
    ): ClaimPromotionResponse

    /**
     * page and perPage are nullable and may be left unset.
     */
    @Get("/restapi/v1/content/promotions/{campaignId}/leaderboard")
    suspend fun getLeaderboard(
        @Path("campaignId") campaignId: Long,
        @Query("page") page: Int?,
        @Query("per_page") perPage: Int?
    ): LeaderboardResponse
}
