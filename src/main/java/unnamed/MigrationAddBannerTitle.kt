/*
 * Schema migration that adds the nullable text columns title and then message to the banners
 * table, both defaulting to NULL.
 */
package unnamed

class MigrationAddBannerTitle(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    override fun migrate(database: Database) {
        DbExecutor.execute(database, "ALTER TABLE `banners` ADD COLUMN `title` TEXT DEFAULT NULL")
        DbExecutor.execute(database, "ALTER TABLE `banners` ADD COLUMN `message` TEXT DEFAULT NULL")
    }
}
