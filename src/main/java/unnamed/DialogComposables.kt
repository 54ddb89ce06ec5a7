/*
 * Shows composable content in a separate dialog window tied to the current view. DialogHost builds
 * the dialog once per view and density, composes content into it as a child of the caller's
 * composition, shows it while it is in composition, and dismisses and disposes it when it leaves.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import java.util.UUID

@Composable
fun DialogHost(
    onDismiss: () -> Unit,
    properties: DialogOptions = DialogOptions(),
    content: @Composable () -> Unit
) {
    val view = LocalView.current
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    val parentComposition = rememberCompositionContext()
    // The dialog's composition reads this state, so new content lambdas reach it without the
    // dialog being rebuilt.
    val currentContent by rememberUpdatedState(content)
    val dialogId = rememberSaveable { UUID.randomUUID() }
    
    val dialog = remember(view, density) {
        ComposeDialog(onDismiss, properties, view, layoutDirection, density, dialogId).apply {
            layout.setContent(parentComposition) { currentContent() }
        }
    }

    // Keyed on the dialog, so when it is rebuilt the new one is shown and the old one is dismissed
    // and its composition disposed.
    DisposableEffect(dialog) {
        dialog.show()
        onDispose {
            dialog.dismiss()
            dialog.disposeComposition()
        }
    }

    // Keep the dialog in sync with the latest parameters after every composition
    SideEffect {
        dialog.updateParameters(onDismiss, properties, layoutDirection)
    }
}

@Composable
fun ContainerBox(
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    Layout(content = content, modifier = modifier, measurePolicy = ContainerMeasurePolicy)
}
