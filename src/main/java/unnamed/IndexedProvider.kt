/*
 * Contract for looking up a float animation spec by an integer index.
 */
package unnamed

import androidx.compose.animation.core.FloatAnimationSpec

interface IndexedProvider {
    fun get(index: Int): FloatAnimationSpec
}
