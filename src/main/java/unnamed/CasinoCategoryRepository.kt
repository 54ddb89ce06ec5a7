/*
 * Persists casino categories through a DAO, converting domain Category objects to database
 * entities and back. load rebuilds categories from every stored entity, save maps them to entities
 * and inserts them in one Room transaction, and clear deletes them through the DAO. Display
 * sections are stored as a single colon-joined string of section keys and split back on read.
 */
package unnamed

import com.pelvevan.casino.data.persistence.CasinoDatabase
import androidx.room.withTransaction
import com.pelvevan.casino.domain.model.Category

internal class CasinoCategoryRepository(
    appComponent: AppComponent,
    private val categoryDao: CategoryDao,
    private val database: CasinoDatabase
) : CategoryStore(appComponent.dispatcher()) {

    override suspend fun clear() = categoryDao.deleteCategories()

    /**
     * Reads the stored categories and maps each entity to a domain category.
     */
    override suspend fun load(): List<Category> {
        // Display sections round-trip as a colon-joined key string: "a:b" splits into two keys,
        // each matched case-insensitively against DisplaySection keys, unknown keys are dropped by
        // mapNotNull, and a null string stays null.
        return categoryDao.getCategories().map { categoryEntity ->
            Category(
                id = categoryEntity.id,
                type = Category.Type.fromValue(categoryEntity.type),
                name = categoryEntity.name,
                bannerUrl = categoryEntity.bannerUrl,
                orderId = categoryEntity.orderId,
                gamesCount = categoryEntity.gamesCount,
                imageUrl = categoryEntity.imageUrl,
                mobileImageUrl = categoryEntity.mobileImageUrl,
                isLive = categoryEntity.isLive ?: false,
                displaySections = categoryEntity.displaySections?.split(":")?.mapNotNull { key ->
                    Category.DisplaySection.entries.find { it.key.equals(key, ignoreCase = true) }
                },
                enabled = categoryEntity.enabled
            )
        }
    }

    override suspend fun save(categories: List<Category>) {
        val entities = categories.map {
            // A null isLive is stored as false, and enabled is stored as true only when the domain
            // value is exactly true, so a null enabled is saved as false.
            CategoryEntity(
                id = it.id,
                type = it.type?.value,
                name = it.name,
                bannerUrl = it.bannerUrl,
                orderId = it.orderId,
                gamesCount = it.gamesCount,
                imageUrl = it.imageUrl,
                mobileImageUrl = it.mobileImageUrl,
                isLive = it.isLive ?: false,
                displaySections = it.displaySections?.joinToString(
                    separator = ":"
                ) { it.key },
                enabled = it.enabled == true
            )
        }
        // Stores the mapped entities inside a database transaction.
        database.withTransaction {
            categoryDao.insertCategories(entities)
        }
    }
}
