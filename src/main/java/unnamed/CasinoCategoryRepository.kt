package unnamed

import com.pelvevan.casino.data.persistence.CasinoDatabase
import com.pelvevan.casino.domain.model.Category

class CasinoCategoryRepository(
    appComponent: AppComponent,
    private val remote: ItemStore,
    private val database: CasinoDatabase
) : CategoryStore(appComponent.storeConfig()) {

    override suspend fun fetchRemote() = remote.fetch()

    /**
     * Reads the remote store, not the database, and maps each entity to a domain category.
     */
    override suspend fun getCategories(): List<Category> {
        return remote.getAll().map { categoryEntity ->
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

    override suspend fun saveCategories(o: Any?) {
        // Unchecked cast: any input that is not a list of categories fails here.
        val entities = (o as List<Category>).map {
            // Display sections are stored as keys joined with ":", for example "top:new"; reading
            // splits on ":" and drops keys with no matching section, ignoring case.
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
        hw2.c(database) {
            // Null isLive becomes false and null enabled becomes false, so absent flags persist as
            // off.
            database.flushItems(entities)
        }
    }
}
