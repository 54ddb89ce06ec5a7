/*
 * Singleton state marker whose string form is the fixed text Active.
 */
package unnamed

public object ActiveState : StateMarker {
    override fun toString(): String {
        return "Active"
    }
}
