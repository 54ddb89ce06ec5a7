package unnamed

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit client of the operator's casino content: the lobby categories (whose answer carries
 * the content feed id, cfid), the game providers and themes, the games and their launch, and the banners of a
 * lobby page.
 */
interface CasinoApi {
    @GET("restapi/v1/casino/categories")
    suspend fun getCasinoCategories(): CasinoCategoriesDto

    @GET("restapi/v1/casino/providers")
    suspend fun getProviders(): List<ProviderDto>

    /** The game themes' names (the casino filters' theme choices). */
    @GET("restapi/v1/casino/themes")
    suspend fun getThemes(): List<String>

    @GET("restapi/v1/casino/games")
    suspend fun getGames(@Query("category") categoryId: Long): List<GameDetailsDto>

    /** The games whose name holds [query], of studio [providerId] when one is given (the casino search's). */
    @GET("restapi/v1/casino/games")
    suspend fun searchGames(@Query("search") query: String?, @Query("provider") providerId: Long?): List<GameDetailsDto>

    @GET("restapi/v1/casino/games/{id}")
    suspend fun getGame(@Path("id") gameId: Long): GameDetailsDto

    @POST("restapi/v1/casino/launch")
    suspend fun launchGame(@Body request: GameLaunchRequest): GameLaunchResponse

    @GET("restapi/v1/content/banners/{type}/{locale}")
    suspend fun getBanners(
        @Path("type") intent: String,
        @Path("locale") locale: String,
        @Query("cfid") cfid: String?,
    ): List<BannerDto>
}
