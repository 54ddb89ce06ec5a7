package unnamed

class SpacingItemDecoration(startVersion: Int, endVersion: Int) : SchemaMigration(startVersion, endVersion) {

    /**
     * Empty body: the version range is accepted with no schema change.
     */
    override fun decorate(connection: DatabaseConnection) {
        // Nothing to change between these versions.
    }
}
