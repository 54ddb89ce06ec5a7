/*
 * Declares a start callback and a stop callback for implementers to provide.
 */
package unnamed

interface LoadingCounterListener {
    fun start()
    fun stop()
}
