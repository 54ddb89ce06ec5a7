/*
 * Returns the held state's r_2 value each time it is invoked.
 */
package unnamed

import androidx.compose.foundation.gestures.k

class ScrollStateProvider(
    val state: k
) : () -> Any? {
    override fun invoke(): Any? {
        return state.r_2
    }
}
