/*
 * Rebuilds games_details by copy and swap: create a table with the target schema, copy rows into
 * it, drop the old table, and rename the new one into place. The order matters, because the copy
 * reads the old table and the rename needs its name to be free. games_details is keyed on game_id,
 * and several columns are declared NOT NULL.
 */
package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class GamesDetailsMigration2(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_games_details` (`game_id` INTEGER NOT " +
                    "NULL, `provider_game_id` TEXT NOT NULL, `name` TEXT NOT NULL, `slug` " +
                    "TEXT NOT NULL DEFAULT '', `description` TEXT, `features` TEXT NOT " +
                    "NULL, `order_id` INTEGER, `image_url` TEXT, `provider_id` INTEGER NOT " +
                    "NULL, `volatility` TEXT NOT NULL, `min_bet` TEXT NOT NULL, `max_bet` " +
                    "TEXT NOT NULL, `theme` TEXT, `reels` TEXT, `lines` TEXT, `rtr` TEXT, " +
                    "`rtp` TEXT, `max_payout` TEXT NOT NULL, `bottom_ribbon` TEXT, " +
                    "PRIMARY KEY(`game_id`))"
        )
        // slug and rtp are left out of the column list, so copied rows get slug's declared default
        // and a NULL rtp.
        connection.execSQL(
            "INSERT INTO `_new_games_details` (`game_id`,`provider_game_id`,`name`," +
                    "`description`,`features`,`order_id`,`image_url`,`provider_id`,`volatility`," +
                    "`min_bet`,`max_bet`,`theme`,`reels`,`lines`,`rtr`,`max_payout`," +
                    "`bottom_ribbon`) SELECT " +
                    "`game_id`,`provider_game_id`,`name`,`description`,`features`,`order_id`," +
                    "`image_url`,`provider_id`,`volatility`,`min_bet`,`max_bet`,`theme`," +
                    "`reels`,`lines`,`rtr`,`max_payout`," +
                    "`bottom_ribbon` FROM `games_details`"
        )
        connection.execSQL("DROP TABLE `games_details`")
        connection.execSQL("ALTER TABLE `_new_games_details` RENAME TO `games_details`")
    }
}
