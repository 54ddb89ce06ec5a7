/*
 * Composables that draw resource icons scaled to fit without distortion. drawIconRow lays out
 * three fixed icons in one full-width row, and only when its flag is true. Passing Modifier.weight
 * from the row's scope into drawIcon makes each icon take an equal share of the width. The icons
 * are decorative and carry no content description.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun drawIcon(
    @DrawableRes iconRes: Int,
    modifier: Modifier,
) {
    // contentDescription is null, so accessibility services skip the image.
    Image(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Fit
    )
}

@Composable
fun drawIconRow(shouldShowItem: Boolean) {
    // When the flag is false nothing is emitted, so the row takes no space.
    if (shouldShowItem) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.Bottom
        ) {
            drawIcon(
                iconRes = R.drawable.ic_starburst,
                modifier = Modifier.weight(1f)
            )
            drawIcon(
                iconRes = R.drawable.ic_dice,
                modifier = Modifier.weight(1f)
            )
            drawIcon(
                iconRes = R.drawable.ic_nature,
                modifier = Modifier.weight(1f)
            )

        }
    }
}
