/*
 * A Disposable that sets the owner's listener field to null when it is disposed.
 */
package unnamed

class ClearOnDispose(private val owner: ListenerHolder2) : Disposable {
        override fun dispose() {
            owner.listener = null
        }
    }
