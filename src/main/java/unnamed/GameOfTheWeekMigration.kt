/*
 * Schema migration that creates the gameoftheweek table, keyed by a text id, if the table is not
 * already present.
 */
package unnamed

class GameOfTheWeekMigration(startVersion: Int, endVersion: Int) : SchemaMigration(startVersion, endVersion) {

    override fun migrate2(database: DatabaseConnection) {
        DatabaseExecutor.execSql(
            database,
            "CREATE TABLE IF NOT EXISTS `gameoftheweek` (`id` TEXT NOT NULL, `image_url` TEXT NOT NULL, `redirect_type` TEXT NOT NULL, `redirect_extra_param` TEXT, PRIMARY KEY(`id`))"
        )
    }
}
