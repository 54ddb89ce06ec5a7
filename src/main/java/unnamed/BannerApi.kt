package unnamed

interface BannerApi {
    /**
     * Path placeholders bind by name, so parameter order differs from URL order.
     */
    @Endpoint("restapi/v1/content/banners/{type}/{locale}")
    suspend fun fetchBanners(
        @PathParam("locale") locale: String,
        @PathParam("type") type: String
    ): List<VipBannerDto>
}
