/*
 * Contract for something that can be shut down and can report whether it is running.
 */
package unnamed

interface Stoppable {

    fun shutdown()

    fun isRunning(): Boolean
}
