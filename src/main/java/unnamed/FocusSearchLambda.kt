/*
 * Casts its argument to FocusTargetNode and calls t with the stored direction.
 */
package unnamed

import androidx.compose.ui.focus.FocusTargetNode

class FocusSearchLambda(val direction: Int) : (Any?) -> Any? {
    override fun invoke(target: Any?): Any? {
        return (target as FocusTargetNode).t(direction)
    }
}
