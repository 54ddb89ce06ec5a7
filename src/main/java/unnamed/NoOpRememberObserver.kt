/*
 * A Compose remember observer whose forgotten and abandoned callbacks do nothing.
 */
package unnamed

import androidx.compose.runtime.RememberObserver

class NoOpRememberObserver : RememberObserver {

    override fun onRemembered() {
        throw NullPointerException()
    }

    override fun onForgotten() {
        // no-op
    }

    override fun onAbandoned() {
        // no-op
    }
}
