/*
 * Supplies casino categories either from a local store or, on refresh, from the API, and returns
 * them sorted by CategoryOrderComparator. A refresh keeps only API entries with a positive count,
 * maps each into a Category, and saves the list to the store before sorting. A read without
 * refresh fails when the store yields null.
 */
package unnamed

import com.pelvevan.casino.domain.model.Category
import timber.log.Timber

class CategoryRepository2(
    private val api: CasinoApi,
    private val cache: CategoryStore
) : CategoryDataSource {

    override suspend fun getCategories(refresh: Boolean): List<Category> {
        val cached = if (refresh) loadCategories() else cache.load()
        // error throws an IllegalStateException here, and getCategories does not catch it.
        if (cached == null) {
            error("no value in cache")
        }
        val sortedCategories = cached.sortedWith(CategoryOrderComparator())
        Timber.d("*CAT* received categories: $sortedCategories")
        return sortedCategories
    }

    suspend fun loadCategories(): List<Category> {
        val categoriesDto = api.getCasinoCategories()
        val categories = categoriesDto
            .filter { it.count > 0 }
            .map { dto ->
                val type = Category.Type.fromValue(dto.type)
                Category(
                    id = dto.id,
                    type = type,
                    name = when (BiometricStatusMapper.ordinalOf(Brand.Companion)) {
                        0 -> dto.name ?: ""
                        1, 2 -> dto.displayName ?: ""
                        else -> Assertions.unreachable()
                    },
                    shortName = dto.shortName,
                    gamesCount = if (type == Category.Type.Uncounted) 0L else dto.gamesCount,
                    imageUrl = dto.imageUrl,
                    logoUrl = dto.logoUrl,
                    baseUrl = dto.baseUrl,
                    aams = dto.aams ?: false,
                    bonusGameSupported = dto.bonusTypes?.mapNotNull { bonusType ->
                        Category.BonusType.entries.find { it.value.equals(bonusType, ignoreCase = true) }
                    },
                    providerInfoUrlSupported = dto.providerInfoUrlSupported == true
                )
            }

        cache.save(categories)
        return categories
    }
}
