/*
 * Provides a size that is always IntSize.Zero.
 */
package unnamed

import androidx.compose.ui.unit.IntSize

object ZeroSizeProvider : () -> IntSize {
    override fun invoke(): IntSize = IntSize.Zero
}
