/*
 * Reports whether a scroll offset is strictly positive, so an offset of exactly zero counts as not
 * scrolled.
 */
package unnamed

import androidx.compose.runtime.State

class IsScrolledLambda(private val scrollValue: State<Float>) : () -> Boolean {
    override fun invoke(): Boolean = this.scrollValue.value > 0.0f
}
