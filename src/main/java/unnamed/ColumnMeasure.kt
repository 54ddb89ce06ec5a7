/*
 * Supplies a RowLayoutPolicy for a horizontal arrangement and a vertical alignment. For Start with
 * CenterVertically it returns one shared instance; any other pair gets a remembered instance that
 * is rebuilt only when either argument changes.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement

object ColumnMeasure {
    val defaultPair: RowLayoutPolicy = RowLayoutPolicy(Arrangement.Start, Alignment.CenterVertically)

    @Composable
    fun rememberPair(horizontal: Arrangement.Horizontal, vertical: Alignment.Vertical): RowLayoutPolicy {
        val isDefault = horizontal == Arrangement.Start && vertical == Alignment.CenterVertically
        return if (isDefault) {
            defaultPair
        } else {
            remember(horizontal, vertical) { RowLayoutPolicy(horizontal, vertical) }
        }
    }
}
