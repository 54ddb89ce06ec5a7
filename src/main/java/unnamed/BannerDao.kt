package unnamed

/** The casino lobby banners, by the lobby page they belong to (table banners). */
interface BannerDao {
    suspend fun getBanners(typePath: String): List<BannerEntity>

    /** Replaces the page's banners with [banners]. */
    suspend fun replaceBanners(typePath: String, banners: List<BannerEntity>)
}
