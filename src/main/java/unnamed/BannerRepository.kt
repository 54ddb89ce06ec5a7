/*
 * Serves banner lists per request from a 30-second cache and lets identical concurrent requests
 * share one fetch. getBanners checks the cache under bannerMutex. It then calls refreshCfid, which
 * has its own cfidMutex, and clears all cached lists when the cfid changes. Finally it reuses or
 * starts an async job that runs fetchBanners, caches the result with a fresh timestamp and removes
 * itself from bannerJobs.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class BannerRepository(
    private val api: CasinoApi,
    private val scope: AppCoroutineScope,
    private val clock: () -> Long = ::currentTimeNow
) : BannerSource {

    private val bannerMutex = Mutex()
    /**
     * Fetches still running, keyed by request; an entry stays only until its job stores a result
     * or fails.
     */
    private val bannerJobs = mutableMapOf<BannerRequest, Deferred<List<Banner>>>()
    private val cachedBanners = mutableMapOf<BannerRequest, Pair<List<Banner>, Long>>()

    private val cfidMutex = Mutex()
    private var cfid: String? = null
    private var lastCfidCheck: Long? = null
    private var lastCfidCheckTime: Long = 0L

    override suspend fun getBanners(bannerRequest: BannerRequest): List<Banner> {
        val now = clock()
        bannerMutex.withLock {
            val cached = cachedBanners[bannerRequest]
            // Entries younger than 30,000 ms are served: an entry stored at 10,000 is returned at
            // 35,000 (25,000 old), but a call at 40,000 (exactly 30,000) fetches again.
            if (cached != null && (now - cached.second) < 30_000) {
                return cached.first
            }
        }

        val cfidResult = refreshCfid()
        if (cfidResult.cfidChanged) {
            // A new cfid invalidates every cached banner list
            bannerMutex.withLock {
                cachedBanners.clear()
            }
        }

        val job = bannerMutex.withLock {
            val reuse = bannerJobs[bannerRequest]
            if (reuse != null) {
                reuse
            } else {
                val currentCfid = cfidResult.cfid
                // The job runs in the injected scope, so a caller cancelled while awaiting only
                // stops waiting and does not cancel a fetch others may share; it uses the cfid
                // read before the lock.
                scope.async {
                    val banners = try {
                        fetchBanners(bannerRequest, currentCfid)
                    } catch (e: Throwable) {
                        // A failed fetch is not cached; the next request starts a fresh job.
                        withContext(NonCancellable) {
                            // NonCancellable lets the lock and removal run even while this job is
                            // being cancelled, so no dead job stays in the map for later callers
                            // to await.
                            bannerMutex.withLock { bannerJobs.remove(bannerRequest) }
                        }
                        // Cancellation is rethrown; any other failure gives every waiting caller
                        // an empty list.
                        if (e is CancellationException) throw e
                        return@async emptyList<Banner>()
                    }
                    // Cache the result and let the next request start a fresh job
                    bannerMutex.withLock {
                        cachedBanners[bannerRequest] = banners to clock()
                        bannerJobs.remove(bannerRequest)
                    }
                    banners
                }.also { bannerJobs[bannerRequest] = it }
            }
        }
        return job.await()
    }

    /**
     * Maps the DTOs, marks banners hot only for the two game-of-the-week paths and sets each
     * message to the request's typePath; errors are logged and rethrown to the job.
     */
    private suspend fun fetchBanners(bannerRequest: BannerRequest, currentCfid: String?): List<Banner> {
        return try {
            val dtos = api.getBanners(
                intent = bannerRequest.typePath,
                locale = bannerRequest.langIso,
                cfid = currentCfid
            )
            dtos.map { dto ->
                dto.toDomainModel(
                    isHot = bannerRequest.typePath == GAME_OF_THE_WEEK_ENDPOINT_PATH ||
                            bannerRequest.typePath == GAME_OF_THE_WEEK_LIVE_CASINO_ENDPOINT_PATH
                )
            }.onEach { it.message = bannerRequest.typePath }
        } catch (e: Throwable) {
            Timber.e("Failed to fetch banners - $e")
            throw e
        }
    }

    /**
     * Fetches the current cfid from the server and compares it with the cached value.
     * Skipped within [CFID_DEBOUNCE_MS] ms of a failed fetch and within [CFID_CHANGE_THRESHOLD_MS] ms
     * of a successful one.
     */
    suspend fun refreshCfid(): CfidResult {
        return cfidMutex.withLock {
            val now = clock()

            if (now - lastCfidCheckTime < CFID_DEBOUNCE_MS) {
                return@withLock CfidResult(cfid, cfidChanged = false)
            }
            // After a success at 100,000, calls before 160,000 return the stored cfid without a
            // request.
            if (now - (lastCfidCheck ?: 0L) < CFID_CHANGE_THRESHOLD_MS) {
                return@withLock CfidResult(cfid, cfidChanged = false)
            }

            val previousCfid = cfid
            try {
                val response = api.getCasinoCategories()
                val newCfid = response.cfid.toString()
                // The first success compares against null, so it always reports a change and
                // clears the banner cache.
                val changed = newCfid != previousCfid
                cfid = newCfid
                lastCfidCheck = now
                lastCfidCheckTime = 0L
                CfidResult(newCfid, cfidChanged = changed)
            } catch (e: Throwable) {
                lastCfidCheckTime = now
                CfidResult(cfid, cfidChanged = false)
            }
        }
    }

    data class CfidResult(val cfid: String?, val cfidChanged: Boolean)

    private companion object {
        const val GAME_OF_THE_WEEK_ENDPOINT_PATH = "game_of_the_week"
        const val GAME_OF_THE_WEEK_LIVE_CASINO_ENDPOINT_PATH = "live_casino_game_of_the_week"
        const val CFID_DEBOUNCE_MS = 5_000L
        const val CFID_CHANGE_THRESHOLD_MS = 60_000L
    }
}
