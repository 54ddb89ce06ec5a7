package unnamed

class AddProviderImageUrlMigration(startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {

    /**
     * Existing rows get null for the new imageUrl column.
     */
    override fun migrate(db: zq8) {
        val query = "ALTER TABLE `providers` ADD COLUMN `imageUrl` TEXT DEFAULT NULL"
        yq8.b(db, query)
    }
}
