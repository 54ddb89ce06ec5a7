/*
 * Detaches the holder view from the handler without a layout pass, then removes it from both
 * holder/layout-node maps, using the node returned by the first removal as the key for the second,
 * and resets accessibility importance to automatic.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.view.View
import androidx.compose.ui.platform.AndroidComposeView

class ViewRemovalAction(
    private val composeView: AndroidComposeView,
    private val view: ComposeViewHolder
) : () -> Unit {
    override fun invoke() {
        composeView.androidViewsHandler.apply {
            removeViewInLayout(view)
            layoutNodeToHolder.remove(holderToLayoutNode.remove(view))
        }
        view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO)
    }
}
