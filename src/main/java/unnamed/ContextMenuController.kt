/*
 * Shows and hides a floating text context menu on a Compose view through a platform ActionMode.
 * Each show stores the latest rectangle, callbacks and extra items in one shared
 * ActionModeCallbacks. It then starts a floating action mode if none is running, or invalidates
 * the running one so it reads the new values. hide finishes the mode and clears it, so the next
 * show starts a fresh one.
 */
package unnamed

import android.view.ActionMode
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.foundation.contextmenu.ContextMenuSpec

/**
 * Handle the [show]ing and [hide]ing of context menu, according to current [status].
 */
class ContextMenuController(val view: AndroidComposeView) : TextToolbarHost {

    override var status: ToolbarStatus = ToolbarStatus.Hidden
        private set

    val callbacks = ActionModeCallbacks(ActionModeReset(this))
    var actionMode: ActionMode? = null

    override fun show(
        rect: Bounds,
        onCopyRequested: (() -> Unit)?,
        onPasteRequested: (() -> Unit)?,
        onCutRequested: (() -> Unit)?,
        onSelectAllRequested: (() -> Unit)?
    ) {
        // Same as showWithOptions with no additional menu items.
        showWithOptions(
            rect,
            onCopyRequested,
            onPasteRequested,
            onCutRequested,
            onSelectAllRequested,
            null
        )
    }

    override fun showWithOptions(
        rect: Bounds,
        onCopyRequested: (() -> Unit)?,
        onPasteRequested: (() -> Unit)?,
        onCutRequested: (() -> Unit)?,
        onSelectAllRequested: (() -> Unit)?,
        additionalItems: ContextMenuSpec.Items?
    ) {
        callbacks.rect = rect
        callbacks.onCopyRequested = onCopyRequested
        callbacks.onCutRequested = onCutRequested
        callbacks.onPasteRequested = onPasteRequested
        callbacks.onSelectAllRequested = onSelectAllRequested
        callbacks.additionalItems = additionalItems

        // Only the first show after a hide starts a mode; later calls reuse it.
        if (actionMode == null) {
            status = ToolbarStatus.Shown
            actionMode = view.startActionMode(
                FloatingActionModeCallback(callbacks), ActionMode.TYPE_FLOATING
            )
        } else {
            // Invalidating makes the running mode rebuild its menu from the updated callbacks
            // instead of opening a second mode.
            actionMode?.invalidate()
        }
    }

    override fun hide() {
        status = ToolbarStatus.Hidden
        actionMode?.finish()
        // Clearing the reference lets the next show start a new action mode.
        actionMode = null
    }
}
