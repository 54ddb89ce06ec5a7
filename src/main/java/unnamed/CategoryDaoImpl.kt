/*
 * Maps the category DAO's calls onto SQL over the Room database. Two insert adapters bind entity
 * fields to positional parameters. Each method runs through performSuspending: reads are read-only
 * and outside a transaction, and writes run inside one.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.execSQL

/** [CategoryDao] over the casino database, on the given queries. */
@Suppress("UNCHECKED_CAST")
class CategoryDaoImpl(private val db: RoomDatabase) : CategoryDao {
    /**
     * Parameters 1 to 11 follow the column list in the query text, so adding or reordering a
     * column means changing both.
     */
    private val categoryInsert = object : EntityInsertAdapter<CategoryEntity>() {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `categories` (`id`,`type`,`name`,`banner_url`,`order_id`,`games_count`,`image_url`,`mobile_image_url`,`is_live`,`display_sections`,`enabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: CategoryEntity) {
            statement.bindLong(1, entity.id)
            statement.bindTextOrNull(2, entity.type)
            statement.bindText(3, entity.name)
            statement.bindTextOrNull(4, entity.bannerUrl)
            statement.bindLong(5, entity.orderId)
            statement.bindLong(6, entity.gamesCount)
            statement.bindTextOrNull(7, entity.imageUrl)
            statement.bindTextOrNull(8, entity.mobileImageUrl)
            val isLive = entity.isLive
            // An unknown isLive is stored as NULL rather than false; a known one is stored as 1 or
            // 0.
            if (isLive == null) statement.bindNull(9) else statement.bindBoolean(9, isLive)
            statement.bindTextOrNull(10, entity.displaySections)
            statement.bindBoolean(11, entity.enabled)
        }
    }

    private val crossRefInsert = object : EntityInsertAdapter<GameDetailsCategoryProviderCrossRefEntity>() {
        // nullif turns an id of 0 into NULL for the database to fill. A nonzero id that already
        // exists aborts the insert instead of replacing the row.
        override fun createQuery() =
            "INSERT OR ABORT INTO `game_details_and_category_cross_ref` (`id`,`game_id`,`category_id`,`provider_id`,`is_live`,`display_sections`) VALUES (nullif(?, 0),?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: GameDetailsCategoryProviderCrossRefEntity) {
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.gameId)
            statement.bindLong(3, entity.categoryId)
            statement.bindLong(4, entity.providerId)
            statement.bindBoolean(5, entity.isLive)
            // Sections are joined with ":", the form CategoryEntity stores: ["a", "b"] becomes
            // "a:b", and a null list becomes NULL.
            statement.bindTextOrNull(6, entity.displaySections?.joinToString(":"))
        }
    }

    override suspend fun getCategories(): List<CategoryEntity> =
        performSuspending(db, true, false) { LoadCategoriesQuery().invoke(it) as List<CategoryEntity> }

    /**
     * The insert runs inside a transaction, so a failing row leaves none of the batch stored.
     */
    override suspend fun insertCategories(categories: List<CategoryEntity>) =
        performSuspending(db, false, true) { categoryInsert.insert(it, categories) }

    /**
     * Only the category rows are cleared; deleteCrossRefs clears the game links.
     */
    override suspend fun deleteCategories() =
        performSuspending(db, false, true) { it.execSQL("DELETE FROM categories") }

    override suspend fun getGamesCount(categoryId: Long): Int =
        performSuspending(db, true, false) { CategoryGameCountQuery(categoryId).invoke(it) as Int }

    override suspend fun getGameIds(categoryId: Long, limit: Int): List<Long> =
        performSuspending(db, true, false) { CategoryGameIdsQuery(categoryId, limit).invoke(it) as List<Long> }

    override suspend fun insertCrossRefs(refs: List<GameDetailsCategoryProviderCrossRefEntity>) =
        performSuspending(db, false, true) { crossRefInsert.insert(it, refs) }

    override suspend fun deleteCrossRefs() =
        performSuspending(db, false, true) { it.execSQL("DELETE FROM game_details_and_category_cross_ref") }
}

/**
 * Both adapters use this. bindText takes no null, so a null value is bound as SQL NULL.
 */
internal fun SQLiteStatement.bindTextOrNull(index: Int, value: String?) {
    if (value == null) bindNull(index) else bindText(index, value)
}
