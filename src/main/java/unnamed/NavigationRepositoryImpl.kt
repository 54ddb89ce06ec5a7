/*
 * Implements the navigation repository on top of a promotion API, a locale data source, a message
 * store and a remote constants source. Constants fetched from the API are mapped and saved to the
 * remote source. The route lookups read navigation routes from that source's constants and treat a
 * missing copy as an empty list. The selected locale is kept in a state flow that setLocale
 * updates after marking the matching saved locale. Several operations run on the IO dispatcher
 * through separate callable objects that are given this repository.
 */
package unnamed

import com.pelvevan.domain.models.content.ConstantsData
import com.pelvevan.domain.models.content.RemoteLocale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class NavigationRepositoryImpl(
    val apiService: PromotionApi,
    val store: FilterListLoader,
    val dataSource: NavigationDataSource,
    val remoteSource: RemoteSource,
    val cache: ContentState
) : NavigationRepository {

    /**
     * Stays null until setLocale runs; getLocaleFlow hands out this same mutable flow, so callers
     * can also write to it.
     */
    val localeFlow = MutableStateFlow<RemoteLocale?>(null)

    override suspend fun fetchString(id: Int, language: String): String {
        // A missing text in the response becomes an empty string.
        return apiService.claimPromotion(ClaimPromotionRequest(id, language)).text.orEmpty()
    }

    override suspend fun fetchConstants(): ConstantsData {
        val response = apiService.getConstants()
        val mapped = ConstantsMapper.map(response)
        // The mapped constants are stored in the remote source before they are returned to the
        // caller.
        remoteSource.saveConstants(mapped)
        return mapped
    }

    override fun getLocaleFlow(): MutableStateFlow<RemoteLocale?> = localeFlow

    /**
     * Like the other withContext methods here, this puts the work in a separate callable object
     * built with this repository and a null argument, and runs it on Dispatchers.IO.
     */
    override suspend fun requestWithLocale(locale: String) =
        withContext(Dispatchers.IO, CachedPageLoader(this, locale, null))

    override suspend fun setUseCache(enabled: Boolean) =
        withContext(Dispatchers.IO, SetUseCacheLambda(this, null, enabled))

    override suspend fun setLocale(locale: RemoteLocale) {
        val current = dataSource.load()
        // Sets isSelected on every entry whose iso matches the new locale and clears it on the
        // rest; if load returns null, nothing is saved.
        val updated = current?.map { it.copy(isSelected = it.iso == locale.iso) }
        if (updated != null) {
            dataSource.saveLocales(updated)
        }
        // The flow is updated even when nothing was saved, so observers see the new locale either
        // way.
        localeFlow.value = locale
    }

    override suspend fun setLiveEnabled(enabled: Boolean) =
        withContext(Dispatchers.IO, LoadLocalesLambda(this, null, enabled))

    override suspend fun fetchMessage(): Any {
        return store.fetchMessage()
    }

    override suspend fun clearCache() =
        withContext(Dispatchers.IO, TopicLoadCoordinator(this, null))

    override suspend fun findNavigationRoute(live: Boolean): NavigationRoute? {
        val routes = remoteSource.getConstants()?.navigationRoutes.orEmpty()
        // Live looks for route type 52 and otherwise 32; only the first match is returned, or null
        // if no route matches.
        val target = if (live) 52 else 32
        return routes.firstOrNull { it.type == target }
    }

    override suspend fun getDefaultRoutes(): Pair<NavigationRoute?, NavigationRoute?> {
        val routes = remoteSource.getConstants()?.navigationRoutes.orEmpty()
        var sports: NavigationRoute? = null
        var casino: NavigationRoute? = null
        // If several routes share type 3 or 41, the last one in the list wins, while
        // findNavigationRoute keeps the first.
        for (route in routes) {
            when (route.type) {
                3 -> sports = route
                41 -> casino = route
            }
        }
        return sports to casino
    }

    override suspend fun updateFlag(live: Boolean) =
        withContext(Dispatchers.IO, CasinoLayoutFetchLambda(this, null, live))

    override suspend fun executeRequest(): Any {
        return apiService.execute()
    }

    override suspend fun requestItems(id: Long, offset: Int?, limit: Int?) =
        withContext(Dispatchers.IO, LoadPageLambda(this, id, offset, limit, null))

    override suspend fun filterRoutes(live: Boolean): List<NavigationRoute> {
        val routes = remoteSource.getConstants()?.navigationRoutes.orEmpty()
        // This is the same lookup with types 49 and 34, but every match is returned in list order
        // and none gives an empty list.
        val target = if (live) 49 else 34
        return routes.filter { it.type == target }
    }

    enum class NavigationPage {
        SportsPage,
        LiveSportsPage,
        CasinoPage,
        CasinoCategoryPage,
        CasinoGamePage,
        LiveCasinoPage,
        LiveCasinoCategoryPage,
        LiveCasinoGamePage
    }
}
