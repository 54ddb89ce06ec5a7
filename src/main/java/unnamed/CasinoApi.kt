package unnamed

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit client of the operator's casino content: the lobby categories (whose answer carries
 * the content feed id, cfid), the game providers and the banners of a lobby page.
 */
interface CasinoApi {
    @GET("restapi/v1/casino/categories")
    suspend fun getCasinoCategories(): CasinoCategoriesDto

    @GET("restapi/v1/casino/providers")
    suspend fun getProviders(): List<ProviderDto>

    @GET("restapi/v1/content/banners/{type}/{locale}")
    suspend fun getBanners(
        @Path("type") intent: String,
        @Path("locale") locale: String,
        @Query("cfid") cfid: String?,
    ): List<BannerDto>
}
