/*
 * A schema migration that adds a nullable trace_tag TEXT column, defaulting to NULL, to the
 * WorkSpec table for the given version range.
 */
package unnamed;

public final class WorkSpecTraceTagMigration extends SchemaMigration {
    @Override
    public final void migrate(SupportDatabase supportDatabase) {
        supportDatabase.execSql("ALTER TABLE `WorkSpec` ADD COLUMN `trace_tag` TEXT DEFAULT NULL");
    }

    public WorkSpecTraceTagMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
