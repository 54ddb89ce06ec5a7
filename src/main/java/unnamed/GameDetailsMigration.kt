package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class GameDetailsMigration(
    startVersion: Int,
    endVersion: Int
): Migration(startVersion, endVersion) {
    /**
     * Rebuilds the table because the primary key grows to include provider_id, which an in-place
     * change cannot do.
     */
    override fun migrate(connection: SQLiteConnection) {
        // Create tmp table to migrate data
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_game_details_and_category_cross_ref` (`game_id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `provider_id` INTEGER NOT NULL DEFAULT 0, `is_live` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`game_id`, `category_id`, `provider_id`))")

        // Migrate data to tmp table
        connection.execSQL("INSERT INTO `_new_game_details_and_category_cross_ref` (`game_id`,`category_id`) " +
                "SELECT `game_id`,`category_id` FROM `game_details_and_category_cross_ref`")

        //Drop original table with data
        connection.execSQL("DROP TABLE `game_details_and_category_cross_ref`")

        // Rename tmp table to use it insted of original table
        connection.execSQL("ALTER TABLE `_new_game_details_and_category_cross_ref` RENAME TO `game_details_and_category_cross_ref`")
    }
}
