package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle

object TextStyleDefaults {
    @JvmField
    val defaultTextStyle = TextStyle.Default.copy(
        platformStyle = PlatformStyles.standard,
        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None)
    )
}
