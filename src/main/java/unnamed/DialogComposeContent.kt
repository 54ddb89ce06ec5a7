package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * The lobby's popover layer: the current popover (a deep link's or the view model's) over the
 * lobby, its buttons running the popover's listeners; a button, or a dismissal where the popover
 * allows it, clears it.
 */
@Composable
fun DialogComposeContent(activity: LobbyActivityBase) {
    val popover = activity.popoverState.value ?: return
    val data = popover.popoverData
    // A block reason's popover closed: the popover queue goes on to its next.
    val close = { activity.currentPopover = null; popover.popoverType?.let(activity.viewModel::popoverClosed) }
    BrandThemeProvider {
        AlertDialog(
            onDismissRequest = { if (data.allowToDismiss) close() },
            title = data.title?.let { title -> { Text(title) } },
            // The message, with its extra line (the low balance's available funds) under it.
            text = listOfNotNull(data.message, data.extraMessage).takeIf { it.isNotEmpty() }?.let { lines -> { Text(lines.joinToString("\n")) } },
            confirmButton = {
                TextButton(onClick = {
                    close()
                    data.positiveButtonClickListener?.invoke()
                }) { Text(data.positiveButtonText ?: "") }
            },
            dismissButton = data.negativeButtonText?.let { negative ->
                {
                    TextButton(onClick = {
                        close()
                        data.negativeButtonClickListener?.invoke()
                    }) { Text(negative) }
                }
            }
        )
    }
}
