package unnamed

import androidx.compose.foundation.gestures.f
import androidx.compose.foundation.gestures.g

/**
 * Declares performScroll, which takes a receiver and an action and may return any value, including
 * null.
 */
interface Scroller {

    fun performScroll(receiver: g, action: f): Any?

}
