/*
 * Defines two card-style rows, each with a text that fills the free width next to an icon, all
 * coloured from AppTheme. ClickableIconRow can be tapped and has a leading info icon and a
 * trailing arrow. TextIconRow cannot be tapped and puts the text first with the info icon at the
 * end.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun ClickableIconRow(modifier: Modifier = Modifier, title: String, onClick: () -> Unit) {
    // clickable comes before padding, so a tap anywhere in the padded row, not only on its
    // content, calls onClick.
    Row(
        modifier = modifier
            .background(AppTheme.colors.cardBackground, AppTheme.shapes.rowShape)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_row_info),
            contentDescription = null,
            colorFilter = ColorFilter.tint(AppTheme.colors.cardContent),
        )
        // Weight 1 lets the title take all the width the icons leave, which pushes the arrow to
        // the end of the row.
        ThemedText(
            text = title,
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.cardContent,
            style = AppTheme.typography.body,
        )
        // Trailing arrow, turned to point the other way.
        Image(
            painter = painterResource(R.drawable.ic_row_arrow),
            contentDescription = null,
            modifier = Modifier.rotate(180f),
            colorFilter = ColorFilter.tint(AppTheme.colors.cardContent),
        )
    }
}

/**
 * Unlike ClickableIconRow, modifier has no default here and the background uses cardShape instead
 * of rowShape.
 */
@Composable
fun TextIconRow(modifier: Modifier, text: String) {
    Row(
        modifier = modifier
            .background(AppTheme.colors.cardBackground, AppTheme.shapes.cardShape)
            .themedPadding(16f),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ThemedText(
            text = text,
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.cardContent,
            style = AppTheme.typography.body,
        )
        // No colorFilter is given, so this icon keeps its own colours.
        Image(
            painter = painterResource(R.drawable.ic_row_info),
            contentDescription = null,
        )
    }
}
