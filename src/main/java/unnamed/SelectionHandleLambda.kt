/*
 * Adds selection handle info to a semantics configuration: which handle this is, its packed
 * position, the anchor side and whether it is visible.
 */
package unnamed

import androidx.compose.foundation.text.selection.SelectionHandleInfo

class SelectionHandleLambda(
    private val position: Finalizer3,
    private val isStartHandle: Boolean,
    private val directionAdjustment: Boolean
) : (ConfigScope) -> Unit {
    override fun invoke(semanticsNode: ConfigScope) {
        val packedFloat = position.packedValue
        // The handle is visible only when the position is specified; directionAdjustment true
        // anchors it left, and false anchors it right.
        semanticsNode.addSemantics(SelectionSemantics.selectionHandleKey, SelectionHandleInfo(
            handle = if (isStartHandle)
                SelectionHandle.SelectionStart
            else
                SelectionHandle.SelectionEnd,
            position = packedFloat,
            anchor = if (directionAdjustment)
                ResolvedAnchor.Left
            else ResolvedAnchor.Right,
            visible = packedFloat.isSpecified
        ))
    }
}
