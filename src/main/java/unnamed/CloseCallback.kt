/*
 * A no-argument function that calls the wrapped Boolean callback with false each time it is
 * invoked.
 */
package unnamed

class CloseCallback(private val callback: (Boolean) -> Unit) : () -> Unit {
        override fun invoke() {
            callback(false)
        }
    }
