/*
 * Declares a single operation, cancel, for things that can be stopped.
 */
package unnamed

interface Cancellable {
    fun cancel()
}
