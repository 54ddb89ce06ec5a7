/*
 * Lays out TakeBreakPreviews.FadedEdgeRow in a column padded 20 dp on both sides, arranged from
 * the top and aligned to the start edge, so the row is inset horizontally.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ContentLambda22() {
    Column(
        modifier = Modifier.padding(start = 20.dp, end = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TakeBreakPreviews.FadedEdgeRow()
    }
}
