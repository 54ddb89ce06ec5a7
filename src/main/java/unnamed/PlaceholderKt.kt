/*
 * Builds a bordered group of tappable rows, each showing a tinted icon, a title over a
 * description, and a trailing chevron. ActionButtons stacks one PlaceholderContent row per choice,
 * separates them with 1 dp Divider lines, and gives each row its own click callback. The extra
 * rows appear only when idenfyOnly is false. Every color comes from the current MaterialTheme
 * onBackground, so the icons, texts, dividers and border all follow the active color scheme
 * together.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun PlaceholderContent(
    iconRes: Int,
    title: String,
    description: String,
    onClick: () -> Unit
) {
    // The click modifier sits on the outer Box, so the whole row area, including the icon, texts
    // and chevron, forwards to onClick; 600L is the window passed to debouncedClickable.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = Color.Transparent)
            .debouncedClickable(600L) { onClick() }
    ) {
        // SpaceBetween keeps the icon and text group at the start and pushes the chevron to the
        // far end, whatever the title length.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A null contentDescription marks the icon as decorative, so accessibility
                // services read only the two texts.
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground)
                )
                Spacer(modifier = Modifier.width(12.dp))
                Column {
                    Text(
                        text = title,
                        color = MaterialTheme.colorScheme.onBackground,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Text(
                        text = description,
                        color = MaterialTheme.colorScheme.onBackground,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
            // The chevron has no size modifier, so it draws at the drawable's intrinsic size,
            // unlike the fixed 24 dp leading icon.
            Image(
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = null,
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground)
            )
        }
    }
}

@Composable
private fun Divider() {
    // A 1 dp full-width strip in onBackground, the same color as the group border, used to
    // separate rows.
    Spacer(
        modifier = Modifier
            .height(1.dp)
            .fillMaxWidth()
            .background(color = MaterialTheme.colorScheme.onBackground)
    )
}

/**
 * A bordered group of rows. The iDenfy row is always shown; the Smart-ID and Mobile-ID rows, each
 * preceded by a divider, are shown only when idenfyOnly is false.
 */
@Composable
fun ActionButtons(
    onIdenfyClick: () -> Unit,
    onSmartIdClick: () -> Unit,
    onMobileIdClick: () -> Unit,
    idenfyOnly: Boolean
) {
    // The border takes the theme's medium shape, so its corners follow MaterialTheme.shapes; the
    // rows draw inside it with no extra padding of their own.
    Column(
        modifier = Modifier
            .border(
                width = 1.dp,
                color = MaterialTheme.colorScheme.onBackground,
                shape = MaterialTheme.shapes.medium
            )
            .fillMaxWidth()
            .background(color = Color.Transparent)
    ) {
        PlaceholderContent(
            R.drawable.ic_placeholder_first,
            stringResource(id = R.string.video_verify_header_idenfy),
            stringResource(id = R.string.verify_video_idenfy),
            onIdenfyClick
        )
        // Each extra row is preceded by its own Divider, so a line never appears above the first
        // row or below the last.
        if (!idenfyOnly) {
            Divider()
            PlaceholderContent(
                R.drawable.ic_placeholder_third,
                stringResource(id = R.string.dokobit_smart_id_verify_rules),
                stringResource(id = R.string.verify_smart_id),
                onSmartIdClick
            )
            Divider()
            PlaceholderContent(
                R.drawable.ic_placeholder_second,
                stringResource(id = R.string.dokobit_mobile_id_verify_rules),
                stringResource(id = R.string.verify_mobile_id),
                onMobileIdClick
            )
        }
    }
}
