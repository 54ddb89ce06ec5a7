/*
 * Shows a list with alert and dismiss callbacks in one of two containers. ItemListCard places
 * ItemListContent inside a DialogHost, and ItemListDivider places RegulationBlockedContent inside
 * a rounded Surface. Both forward the same four arguments unchanged, so the content composables
 * decide how showAlert and the callbacks are used.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/*====================================================================
CARDS
====================================================================*/

/**
 * Dialog mit der Liste, der sich weder per Zurück noch per Klick außerhalb schließen lässt
 */
@Composable
fun ItemListCard(
    showAlert: Boolean,
    list: List<String>,
    onClickListenerAlert: () -> Unit,
    onClickListenerDismiss: () -> Unit,
) {

    val properties = DialogSettings(false, false, false)

    // The onDismiss lambda is empty, so any dismiss request from the host has no effect here; the
    // callbacks passed to the content are the only handlers given.
    DialogHost(
        onDismiss = { },
        properties = properties,
    ) {
        // showAlert is passed into the content instead of deciding whether the dialog appears, so
        // the DialogHost is composed whenever ItemListCard is.
        ItemListContent(
            showAlert = showAlert,
            list = list,
            onClickListenerAlert = onClickListenerAlert,
            onClickListenerDismiss = onClickListenerDismiss,
        )
    }
}

/**
 * Inhalt in einer Fläche mit abgerundeten Ecken
 */
@Composable
fun ItemListDivider(
    showAlert: Boolean,
    list: List<String>,
    onClickListenerAlert: () -> Unit,
    onClickListenerDismiss: () -> Unit,

    ) {
    // The surface takes the full available width, sits 16dp below what precedes it and has 12dp
    // corner radii.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        shape = RoundedCornerShape(12.dp),
    ) {
        RegulationBlockedContent(
            showAlert = showAlert,
            list = list,
            onClickListenerAlert = onClickListenerAlert,
            onClickListenerDismiss = onClickListenerDismiss)
    }
}
