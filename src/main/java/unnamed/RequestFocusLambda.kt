/*
 * Wraps a FocusTargetNode as a no-argument function that calls its U1 when invoked.
 */
package unnamed

import androidx.compose.ui.focus.FocusTargetNode

class RequestFocusLambda(private val focusNode: FocusTargetNode) : () -> Unit {
    override operator fun invoke() {
        focusNode.U1()
    }
}
