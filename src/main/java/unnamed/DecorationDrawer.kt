/*
 * Migration subclass whose onDraw leaves the given database connection unchanged.
 */
package unnamed

class DecorationDrawer(startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {
    override fun onDraw(database: DatabaseConnection) {
        // Nothing to change.
    }
}
