/*
 * Schema migration that adds a non-null BLOB column named required_network_request to the WorkSpec
 * table, with an empty blob as default for existing rows.
 */
package unnamed;

public final class AddRequiredNetworkRequestMigration extends Migration {
    @Override
    public final void migrate(SupportDatabase database) {
        database.execSql("ALTER TABLE `WorkSpec` ADD COLUMN `required_network_request` BLOB NOT NULL DEFAULT x''");
    }

    public AddRequiredNetworkRequestMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
