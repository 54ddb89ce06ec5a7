package unnamed

// [kind] selects which of the two migrations this instance performs.
internal class Migration11To12(startVersion: Int, endVersion: Int, private val kind: Int) :
    Migration(startVersion, endVersion) {
    override fun migrate(db: SupportDatabase) {
        // Only kind 0 changes this database type; other kinds fall back to the base behaviour.
        when (kind) {
            0 -> db.execSql(
                "ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0"
            )
            else -> super.migrate(db)
        }
    }
    override fun migrate(db: Database) {
        when (kind) {
            // Only kind 1 adds the column on this database type.
            1 -> db.execute(
                "ALTER TABLE `categories` ADD COLUMN `mobile_image_url` TEXT DEFAULT NULL"
            )
            else -> super.migrate(db)
        }
    }
    companion object {
        /**
         * The shared instance uses kind 0, the workspec change.
         */
        val INSTANCE= Migration11To12(11, 12, 0)
    }
}
