/*
 * Schema migration whose kind picks one change: kind 0 adds a non-null out_of_quota_policy column,
 * default 0, to workspec through the SupportSQLiteDatabase overload; kind 1 adds a nullable
 * mobile_image_url column to categories through the SQLiteConnection overload. Other cases defer
 * to the base Migration.
 */
package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.execSQL

// [kind] selects which of the two migrations this instance performs.
internal class Migration11To12(startVersion: Int, endVersion: Int, private val kind: Int) :
    Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        when (kind) {
            0 -> db.execSQL(
                "ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0"
            )
            else -> super.migrate(db)
        }
    }
    override fun migrate(connection: SQLiteConnection) {
        when (kind) {
            1 -> connection.execSQL(
                "ALTER TABLE `categories` ADD COLUMN `mobile_image_url` TEXT DEFAULT NULL"
            )
            else -> super.migrate(connection)
        }
    }
    companion object {
        /**
         * Runs the workspec change, from 11 to 12.
         */
        val INSTANCE= Migration11To12(11, 12, 0)
    }
}
