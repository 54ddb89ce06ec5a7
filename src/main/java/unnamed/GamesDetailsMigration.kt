/*
 * Moves the games_details table from schema 11 to 12 by rebuilding it under a temporary name. The
 * rebuild replaces the single description column with short_description and long_description.
 */
package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.room.util.foreignKeyCheck
import androidx.sqlite.execSQL

class GamesDetailsMigration : Migration(11, 12) {


    override fun migrate(connection: SQLiteConnection) {
        // The new table has to exist before rows are copied into it.
        connection.execSQL(CREATE_NEW_WITH_NEW_FIELDS)
        // The old description is copied into short_description, and long_description stays null
        // for existing rows.
        connection.execSQL(CP_SQL_QUERY)
        // The old table is dropped only after the copy, or its rows would be lost.
        connection.execSQL(DROP_TABLE_QUERY)
        connection.execSQL(RENAME_TABLE_QUERY)

        // The rebuilt table must still satisfy its foreign keys.
        foreignKeyCheck(connection, "games_details")
    }

    companion object {
        /**
         * slug gets an empty-string default, and game_id stays the primary key.
         */
        val CREATE_NEW_WITH_NEW_FIELDS =
            "CREATE TABLE IF NOT EXISTS `_new_games_details` (`game_id` INTEGER NOT NULL, `provider_game_id` TEXT NOT NULL, `name` TEXT NOT NULL, `slug` TEXT NOT NULL DEFAULT '', `short_description` TEXT, `long_description` TEXT, `features` TEXT NOT NULL, `order_id` INTEGER, `image_url` TEXT, `provider_id` INTEGER NOT NULL, `volatility` TEXT NOT NULL, `min_bet` TEXT NOT NULL, `max_bet` TEXT NOT NULL, `theme` TEXT, `reels` TEXT, `lines` TEXT, `rtr` TEXT, `rtp` TEXT, `max_payout` TEXT NOT NULL, `bottom_ribbon` TEXT, PRIMARY KEY(`game_id`))"

        val CP_SQL_QUERY =
            "INSERT INTO `_new_games_details` (`game_id`,`provider_game_id`,`name`,`slug`,`short_description`,`features`,`order_id`,`image_url`,`provider_id`,`volatility`,`min_bet`,`max_bet`,`theme`,`reels`,`lines`,`rtr`,`rtp`,`max_payout`,`bottom_ribbon`) SELECT `game_id`,`provider_game_id`,`name`,`slug`,`description`,`features`,`order_id`,`image_url`,`provider_id`,`volatility`,`min_bet`,`max_bet`,`theme`,`reels`,`lines`,`rtr`,`rtp`,`max_payout`,`bottom_ribbon` FROM `games_details`"

        val DROP_TABLE_QUERY = "DROP TABLE `games_details`"
        /**
         * After the rename the table carries its old name, which the foreign key check in migrate
         * relies on.
         */
        val RENAME_TABLE_QUERY = "ALTER TABLE `_new_games_details` RENAME TO `games_details`"
    }

}
