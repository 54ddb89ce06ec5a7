/*
 * Shared base text style that drops the platform's extra font padding and centers text in its line
 * height without trimming.
 */
package unnamed

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle

object TextStyleDefaults {
    @JvmField
    val defaultTextStyle = TextStyle.Default.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = false),
        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None)
    )
}
