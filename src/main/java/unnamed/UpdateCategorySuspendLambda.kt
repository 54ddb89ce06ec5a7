/*
 * Stores a category's items. Each item becomes a GameEntity and its provider a DataItem. A
 * cross-ref links category, game and provider, marked live when the category says so, with null
 * counting as not live. All three sets are written in one database call.
 */
package unnamed

import com.pelvevan.casino.domain.model.Category

internal suspend fun CasinoRepository.updateCategoryItems(
    items: List<CasinoItemReview>,
    category: Category,
) {
    val categories = mutableSetOf<GameEntity>()
    val providers = mutableSetOf<DataItem>()
    val crossRefs = mutableSetOf<GameDetailsCategoryProviderCrossRef>()
    items.mapTo(categories) {
        val app = it.toEventDto()
        val provider = it.provider
        providers += DataItem(provider.id, provider.name, provider.slug, provider.logoUrl)
        crossRefs += GameDetailsCategoryProviderCrossRef(
            categoryId = category.id,
            gameId = it.id,
            providerId = provider.id,
            isLive = category.isLive ?: false,
        )
        app
    }
    val dao = database
    dao.withContext { insertCategories(categories, providers, crossRefs) }
}
