/*
 * Loads banners for a request key, caches them together with cfid() under bannerMutex, and clears
 * the key's in-flight state whether loading succeeds or fails.
 */
package unnamed

suspend fun BannerRepository.loadPage(requestKey: BannerRequest, pageName: String): List<Banner> {
    val mutex = bannerMutex
    try {
        // The "all" type path loads through the categories lambda with the request's language; any
        // other type fetches the named page.
        val banners = if (requestKey.typePath == "all") {
            coroutineScope(FetchCategoriesLambda(this, requestKey.langIso))
        } else {
            fetchBanners(this, requestKey, pageName)
        }

        // The lock is taken only after loading, so the mutex is not held during the fetch.
        mutex.lock()
        try {
            cache[requestKey] = Pair(banners, cfid())
        } finally {
            mutex.unlock()
        }

        return banners
    } finally {
        // The in-flight entry is dropped under the same lock, whether loading succeeded or failed
        mutex.lock()
        try {
            requestStates.remove(requestKey)
        } finally {
            mutex.unlock()
        }
    }
}
