/*
 * ButtonRow shows ActionButtonsContent inside a dialog host. HalfWidthLabels lays out an
 * uppercased label and its value side by side, each taking half of the row.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.util.Locale

@Composable
fun ButtonRow(withdrawal: WithdrawalInfo?, onAction: (WithdrawalInfo) -> Unit, onDismiss: () -> Unit) {
    // The empty onDismissRequest ignores outside dismissal, so the dialog closes only through the
    // onDismiss handler passed to the content.
    DialogHost(
        onDismissRequest = {},
        properties = DialogConfig(3, 0),
        content = {
            ActionButtonsContent(
                withdrawal = withdrawal,
                onAction = onAction,
                onDismiss = onDismiss,
            )
        }
    )
}

@Composable
fun HalfWidthLabels(label: Int, value: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Locale.ROOT keeps the uppercasing the same on every device locale, so the Turkish dotted
        // i, for example, does not change the label.
        Text(
            text = stringResource(label).uppercase(Locale.ROOT),
            modifier = Modifier
                .weight(0.5f)
                .padding(end = 12.dp),
            color = AppTheme.colors.labelText,
            style = AppTheme.typography.body,
        )

        // The two 0.5 weights split the row evenly, and the label's 12dp end padding comes out of
        // its own half.
        Text(
            text = value,
            modifier = Modifier
                .weight(0.5f),
            color = AppTheme.colors.valueText,
            style = AppTheme.typography.body,
        )
    }
}
