/*
 * Room migration between the given versions that adds a nullable `imageUrl` TEXT column to
 * `providers`; existing rows get NULL.
 */
package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class AddProviderImageUrlMigration(startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {

    override fun migrate(connection: SQLiteConnection) {
        val query = "ALTER TABLE `providers` ADD COLUMN `imageUrl` TEXT DEFAULT NULL"
        connection.execSQL(query)
    }
}
