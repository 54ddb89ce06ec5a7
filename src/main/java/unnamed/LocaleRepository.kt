/*
 * Declares the locale data operations: observing state through AppStateStore; fetching, paging,
 * syncing, caching and clearing RemoteLocale entries; and saving a selection by id and tag.
 * Methods that return Result carry success or failure in that value, and every method except
 * observeLocales suspends.
 */
package unnamed

import com.pelvevan.domain.models.content.RemoteLocale

interface LocaleRepository {
    fun observeLocales(): AppStateStore

    suspend fun runLocaleTransaction()

    suspend fun refreshLocales(refresh: Boolean): Result<Unit>

    suspend fun syncLocales(
        forceRefresh: Boolean
    ): Result<Unit>

    suspend fun fetchLocales(): Result<List<RemoteLocale>>

    suspend fun insertLocale(locale: RemoteLocale)

    suspend fun updateLocale(): Int

    suspend fun clearLocales(atomic: Boolean): Result<Unit>

    suspend fun loadCachedLocales(): List<RemoteLocale>

    suspend fun fetchLocaleByTag(tag: String): RemoteLocale?

    suspend fun saveLocaleSelection(id: Int, tag: String)

    suspend fun collectLocaleUpdates()

    suspend fun fetchLocalesPage(
        page: Long,
        pageSize: Int?,
        maxPages: Int?
    ): Result<Unit>

    suspend fun setLocaleEnabled(enable: Boolean)

    suspend fun hasPendingLocales(value: Boolean): Boolean
}
