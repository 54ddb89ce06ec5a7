/*
 * Retrofit service for the bonus endpoints. It fetches the bonus list, activates a bonus through a
 * v1 or v2 path, cancels one and claims a promotion, and every call is a suspend function.
 */
package unnamed

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface BonusApi {
    @GET("restapi/v1/bonuses/bonus_list")
    suspend fun getBonusList(): BonusListResponse

    @POST("restapi/v1/bonuses/activate_bonus")
    suspend fun activateBonus(@Body body: BonusRequestDto)

    @POST("restapi/v2/bonuses/activate_bonus")
    suspend fun activateBonusV2(@Body body: BonusRequestDto)

    @POST("restapi/v2/bonuses/cancel_bonus")
    suspend fun cancelBonus(@Body body: BonusRequestDto)

    @POST("restapi/v1/user/claim")
    suspend fun claimPromotion(@Body claimPromotionRequest: ClaimPromotionRequest): ClaimPromotionResponse
}
