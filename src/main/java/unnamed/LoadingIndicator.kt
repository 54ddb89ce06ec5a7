package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether a login has just completed: the login use cases show it when the server accepted the
 * player and hide it when the attempt failed, and the screens that wait for a login follow it.
 */
class LoadingIndicator {
    private val visible = MutableStateFlow(false)

    val state: StateFlow<Boolean> = visible.asStateFlow()

    fun show() {
        visible.value = true
    }

    fun hide() {
        visible.value = false
    }

    fun cancel() = hide()

    fun onSuccess() = show()

    fun onFailure() = hide()

    /** Where the app goes once the login of the open auth sheet completes. */
    var destination: AuthDestination = AuthDestination.None
        private set

    fun bind(destination: AuthDestination?) {
        this.destination = destination ?: AuthDestination.None
    }
}
