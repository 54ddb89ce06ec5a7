package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** An error with two buttons: [confirmText] runs [onConfirm], [dismissText] and closing it run [onDismiss]. */
@Composable
fun ErrorDialog(title: String, message: String, confirmText: String, dismissText: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { Text(message) },
        confirmButton = { TextButton(onConfirm) { Text(confirmText) } },
        dismissButton = { TextButton(onDismiss) { Text(dismissText) } },
    )
}

/** The failure [error]'s message with an OK button that runs [onDismiss], as closing it does. */
@Composable
fun ErrorDialog(error: Throwable, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { Text(error.message.orEmpty()) },
        confirmButton = { TextButton(onDismiss) { Text(androidx.compose.ui.res.stringResource(android.R.string.ok)) } },
    )
}
