/*
 * Rebuilds the providers table with an INTEGER primary key id, a required name and a nullable
 * translatedName, copying rows through a temporary table.
 */
package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class ProvidersMigration(
    startVersion: Int,
    endVersion: Int
) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_providers` " +
                "(`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `translatedName` TEXT, PRIMARY KEY(`id`))"
        )
        // Rows are copied before the drop so they survive. A NULL name violates NOT NULL and
        // aborts the migration.
        connection.execSQL("INSERT INTO `_new_providers` (`id`,`name`,`translatedName`) SELECT `id`,`name`,`translatedName` FROM `providers`")
        connection.execSQL("DROP TABLE `providers`")
        connection.execSQL("ALTER TABLE `_new_providers` RENAME TO `providers`")
    }
}
