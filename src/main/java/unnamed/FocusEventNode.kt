/*
 * A Modifier node that implements ScreenCallbacks; its setListener ignores the given scope.
 */
package unnamed

import androidx.compose.ui.graphics.drawscope.DrawScope

class FocusEventNode : androidx.compose.ui.Modifier.Node(), ScreenCallbacks {

    override fun setListener(scope: DrawScope?) {
    }
}
