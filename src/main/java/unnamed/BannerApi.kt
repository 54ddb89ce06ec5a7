/*
 * Retrofit endpoint that suspends while it fetches banner DTOs for one banner type and locale.
 */
package unnamed

import retrofit2.http.GET
import retrofit2.http.Path

interface BannerApi {
    @GET("restapi/v1/content/banners/{type}/{locale}")
    suspend fun fetchBanners(
        @Path("locale") locale: String,
        @Path("type") type: String
    ): List<VipBannerDto>
}
