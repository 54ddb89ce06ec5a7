/*
 * Wraps caller content in a Row that is sized and aligned like a Material 3 button's content area.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Lays out the content in a centered row with a minimum size and the given padding.
 */
@Composable
internal fun ContentComposable(
    contentPadding: PaddingValues,
    content: @Composable RowScope.() -> Unit,
) {
    // defaultMinSize comes before padding, so the minimum covers the padded total: with 16dp
    // horizontal padding, the content itself only needs to be MinWidth minus 32dp wide.
    Row(
        modifier = Modifier
            .defaultMinSize(minWidth = ButtonDefaults.MinWidth, minHeight = ButtonDefaults.MinHeight)
            .padding(contentPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}
