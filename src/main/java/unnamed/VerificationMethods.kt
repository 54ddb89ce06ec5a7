/*
 * Compose list of the verify screen's three verification methods, shown as full-width text rows in
 * a column. Each row runs its own callback when tapped. While loading is true the rows stay on
 * screen and clickable, but their callbacks are skipped.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelvevan.app.R

/** The verify screen's method list: Smart-ID, Mobile-ID signature and the video walkthrough; taps are ignored while [loading]. */
@Composable
fun VerificationMethods(
    openSmartId: () -> Unit,
    openMsignature: () -> Unit,
    openWalkThrough: () -> Unit,
    loading: Boolean,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Each pair holds a label resource and its callback, and the list order is the order on
        // screen. The loading check sits inside the click handler, so a tap while loading does
        // nothing.
        listOf(
            R.string.verify_smart_id to openSmartId,
            R.string.verify_mobile_id to openMsignature,
            R.string.verify_video to openWalkThrough,
        ).forEach { (label, open) ->
            Text(
                text = stringResource(label),
                color = AppTheme.colors.textPrimary,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp)
                    .debounceClickable(600L) { if (!loading) open() },
            )
        }
    }
}
