package unnamed

/** Where the lobby gets the banners of one page in one language. */
interface BannerSource {
    suspend fun getBanners(bannerRequest: BannerRequest): List<Banner>
}

/** The wall clock in milliseconds, the banner cache's default clock. */
fun currentTimeNow(): Long = System.currentTimeMillis()
