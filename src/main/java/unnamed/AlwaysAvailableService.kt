/*
 * Stoppable that reports itself as running every time it is asked and does nothing on shutdown.
 */
package unnamed

class AlwaysAvailableService : Stoppable {
    override fun isRunning(): Boolean = true

    override fun shutdown() {
    }
}
