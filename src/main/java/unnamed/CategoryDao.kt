package unnamed

/** The casino categories and which games each holds (tables categories, game_details_and_category_cross_ref). */
interface CategoryDao {
    /** Every category in lobby order (order_id). */
    suspend fun getCategories(): List<CategoryEntity>

    /** Stores the categories, replacing rows with the same id. */
    suspend fun insertCategories(categories: List<CategoryEntity>)

    suspend fun deleteCategories()

    /** How many games the category holds. */
    suspend fun getGamesCount(categoryId: Long): Int

    /** The first [limit] games of the category, in the order they were stored. */
    suspend fun getGameIds(categoryId: Long, limit: Int): List<Long>

    suspend fun insertCrossRefs(refs: List<GameDetailsCategoryProviderCrossRefEntity>)

    suspend fun deleteCrossRefs()
}
