/*
 * Holds a private gray color, default padding and a public zero constant.
 */
package unnamed

import androidx.compose.ui.graphics.Color

object LayoutDefaults {
    private val gray = Color(4284900966L)
    private val padding = androidx.compose.foundation.layout.PaddingValues()
    const val ZERO = 0
}
