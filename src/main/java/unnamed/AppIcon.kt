package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The app's icon: the drawable [iconRes] at [size], tinted with [tint] (unspecified: the drawable's
 * own colours). With [onClick] the icon is a button.
 */
@Composable
fun AppIcon(
    iconRes: Int,
    modifier: Modifier = Modifier,
    tint: Color = Color.Unspecified,
    size: Dp = 24.dp,
    onClick: (() -> Unit)? = null,
) {
    Image(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = modifier
            .size(size)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
        colorFilter = if (tint.isSpecified) ColorFilter.tint(tint) else null,
    )
}
