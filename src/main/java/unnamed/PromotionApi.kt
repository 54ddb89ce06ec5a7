/*
 * Retrofit endpoints for promotion content, available products, constants and campaign
 * leaderboards, plus a POST that claims a promotion.
 */
package unnamed

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PromotionApi {

    @GET("restapi/v1/content/promotions")
    suspend fun getPromotions(): List<PromotionDto>

    @GET("restapi/v1/content/promotion/{slug}")
    suspend fun getPromotion(
        @Path("slug") slug: String
    ): PromotionDto

    @GET("restapi/v1/content/available_products")
    suspend fun getAvailableProducts(): List<String>

    @ContentRequest
    @GET("restapi/v1/content/constants")
    suspend fun getConstants(): ConstantsDto

    @POST("restapi/v1/user/claim")
    @UserRequest
    suspend fun claimPromotion(
        @Body request: ClaimPromotionRequest
    ): ClaimPromotionResponse

    /**
     * The leading slash makes Retrofit resolve this path from the host root instead of below the
     * base URL's path, and a null page or perPage leaves that query parameter out.
     */
    @GET("/restapi/v1/content/promotions/{campaignId}/leaderboard")
    suspend fun getLeaderboard(
        @Path("campaignId") campaignId: Long,
        @Query("page") page: Int?,
        @Query("per_page") perPage: Int?
    ): PromotionLeaderboardDto
}
