/*
 * Runs the providers table's reads and writes through Room's performSuspending. Lookups use a
 * read-only connection without a transaction, while inserts and the delete-all run writable inside
 * a transaction.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.execSQL

/** [ProviderDao] over the casino database. */
class ProviderDaoImpl(private val db: RoomDatabase) : ProviderDao {
    private val insert = object : EntityInsertAdapter<ProviderEntity>() {
        // INSERT OR REPLACE makes a row with an existing id overwrite the old one instead of
        // failing.
        override fun createQuery() = "INSERT OR REPLACE INTO `providers` (`id`,`name`,`translatedName`,`imageUrl`) VALUES (?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: ProviderEntity) {
            // Indices are 1-based and follow the column order of the query above; nullable text
            // binds as SQL NULL.
            statement.bindLong(1, entity.id)
            statement.bindTextOrNull(2, entity.name)
            statement.bindTextOrNull(3, entity.translatedName)
            statement.bindTextOrNull(4, entity.imageUrl)
        }
    }

    override suspend fun getProvider(id: Long): ProviderEntity? =
        performSuspending(db, true, false) { ProviderByIdQuery(id).invoke(it) as ProviderEntity? }

    override suspend fun insertProviders(providers: List<ProviderEntity>) =
        performSuspending(db, false, true) { insert.insert(it, providers) }

    override suspend fun deleteProviders() =
        performSuspending(db, false, true) { it.execSQL("DELETE FROM providers") }
}
