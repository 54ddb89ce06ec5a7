/*
 * Composable full-width row with 12 dp horizontal padding. For a session, it shows elapsed and
 * remaining time as two titled cells of equal weight, separated by a 4 dp spacer.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SessionTimeRow(item: Session2?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        horizontalArrangement = c60.g,
        verticalAlignment = kc.a.j
    ) {
        // With a null item the Row is still emitted, but with no children.
        item?.run {
            TitledRow(
                modifier = Modifier.weight(1f),
                title = formatStringResource("session_time_apps"),
                value = elapsedTime
            )
            Spacer(Modifier.width(4.dp))
            TitledRow(
                modifier = Modifier.weight(1f),
                title = formatStringResource("remaining_time_apps"),
                value = remainingTime
            )
        }
    }
}
