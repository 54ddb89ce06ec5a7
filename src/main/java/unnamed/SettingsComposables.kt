/*
 * Draws a bordered legend of items, each a small colored dot beside its label, placed two to a row
 * and wrapping onto new rows.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.util.ArrayList

// Контейнер с FlowRow для автоматического переноса элементов
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ChipGroup(modifier: Modifier, list: ArrayList<ListItem>, color: Color = Color.Transparent) {
    // The caller's modifier is chained after the border and 8dp padding, so it acts inside the
    // frame rather than around it. With the default transparent color, compositeOver leaves the
    // border at the theme outline color.
    FlowRow(
        modifier = Modifier
            .border(1.dp, color.compositeOver(AppTheme.colors.outline), AppTheme.shapes.container)
            .padding(8.dp)
            .then(modifier),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        maxItemsInEachRow = 2,
        overflow = FlowRowOverflow.Visible
    ) {
        // Each item becomes one ItemRow with an empty modifier; with at most two per row, five
        // items fill rows of two, two and one, and Visible overflow keeps every row shown.
        list.forEach {
            ItemRow(it, Modifier)
        }
    }
}

// Элемент: цветная точка и подпись
@Composable
fun ItemRow(item: ListItem, modifier: Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The dot is an 8dp circle filled with dotColor and outlined in the label's color, so a
        // transparent dotColor leaves only a ring.
        Box(
            modifier = Modifier
                .size(8.dp)
                .background(item.dotColor, CircleShape)
                .border(1.dp, item.color, CircleShape)
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = stringResource(item.labelRes),
            color = item.color,
            style = AppTheme.typography.label
        )
    }
}
