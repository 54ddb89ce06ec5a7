package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** Tells whoever listens that a player has signed in; the latest value is kept for late listeners. */
class LoginStateHolder {
    val loggedIn = MutableSharedFlow<Boolean>(replay = 1)
}
