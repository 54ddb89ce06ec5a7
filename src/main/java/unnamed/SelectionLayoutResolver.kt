/*
 * Resolves a text selection after one handle is dragged. Only the moved handle's anchor is
 * recomputed, the other is kept from the previous selection, and whether the result is crossed is
 * then decided. If the new selection counts as collapsed, the moved anchor is shifted to a
 * neighbouring character boundary.
 */
package unnamed

import java.util.ConcurrentModificationException
import kotlin.jvm.internal.Ref

class SelectionLayoutResolver : SelectionResolver {
    override fun resolveSelection(
        request: SelectionRequest
    ): SelectionResult {
        // With no previous selection there is nothing to keep, so resolveDefault decides using the
        // Empty value.
        val previous = request.previous
            ?: return resolveDefault(request, SelectionResolver.Companion.Empty)
        var previousAnchor = previous.end
        var start = previous.start
        val isStartHandle = request.isStartHandle
        val textState = request.textState
        val changedAnchor: SelectionResult.Anchor
        val end: SelectionResult.Anchor
        // For a start drag, previousAnchor becomes the old start, so the check below always
        // compares the moved anchor's old and new values.
        if (isStartHandle) {
            changedAnchor = anchorFor(request, textState, start)
            end = previousAnchor
            previousAnchor = start
            start = changedAnchor
        } else {
            end = anchorFor(request, textState, previousAnchor)
            changedAnchor = end
        }
        if (changedAnchor == previousAnchor) {
            return previous
        }

        // && binds tighter than ||, so the offsets matter only when crossing is COLLAPSED. For
        // example, COLLAPSED with start 5 and end 3 counts as crossed.
        val crossed = request.selectionCrossing() == SelectionCrossing.CROSSED ||
                request.selectionCrossing() == SelectionCrossing.COLLAPSED && start.offset > end.offset
        var result = SelectionResult(start, end, crossed)

        val previousSelection = request.previous
        val currentState = request.textState
        val startHandle = request.isStartHandle
        val resultStart = result.start
        val resultEnd = result.end

        // Проверяем, не схлопнулось ли новое выделение
        val isCollapsed = if (resultStart.id == resultEnd.id) {
            resultStart.offset == resultEnd.offset
        } else {
            // Across different selectables, the selection is collapsed only if the end anchor (the
            // start anchor when crossed) is at offset 0, the other anchor equals the current
            // text's length, and the middle-info check leaves emptyRef true.
            val crossedResult = result.crossed
            if ((if (crossedResult) resultStart else resultEnd).offset == 0) {
                val otherAnchor = if (crossedResult) resultEnd else resultStart
                if (currentState.layoutResult.layoutInput.annotatedText.text.length == otherAnchor.offset) {
                    val emptyRef = Ref.BooleanRef()
                    emptyRef.element = true
                    request.forEachMiddleInfo(CollapsedSelectionCheck(emptyRef))
                    emptyRef.element
                } else {
                    false
                }
            } else {
                false
            }
        }

        // Схлопнутое выделение расширяем до ближайшей границы символа
        if (isCollapsed) {
            val text = currentState.layoutResult.layoutInput.annotatedText.text
            // Empty text has no boundary to move to, so the collapsed result is returned
            // unchanged.
            if (previousSelection != null && text.length != 0) {
                val currentText = currentState.layoutResult.layoutInput.annotatedText.text
                val handleOffset = currentState.handleOffset
                val length = currentText.length
                // At offset 0 the moved anchor takes the next boundary. A start anchor then lies
                // after the end, so crossed is true, while an end anchor gives false. The
                // end-of-text branch mirrors this with the previous boundary.
                if (handleOffset == 0) {
                    val boundary = nextCharBoundary(0, currentText)
                    result = if (startHandle) {
                        result.copy(start = anchorWithOffset(resultStart, currentState, boundary), crossed = true)
                    } else {
                        result.copy(end = anchorWithOffset(resultEnd, currentState, boundary), crossed = false)
                    }
                } else if (handleOffset == length) {
                    val boundary = previousCharBoundary(length, currentText)
                    result = if (startHandle) {
                        result.copy(start = anchorWithOffset(resultStart, currentState, boundary), crossed = false)
                    } else {
                        result.copy(end = anchorWithOffset(resultEnd, currentState, boundary), crossed = true)
                    }
                } else {
                    val previousCrossed = previousSelection != null && previousSelection.crossed
                    // Here startHandle xor previousCrossed picks the direction. A start handle on
                    // an uncrossed selection (true xor false) takes the previous boundary and an
                    // end handle takes the next. A crossed previous selection reverses both, and
                    // its crossed flag is kept.
                    val boundary = if (startHandle xor previousCrossed) {
                        previousCharBoundary(handleOffset, currentText)
                    } else {
                        nextCharBoundary(handleOffset, currentText)
                    }
                    result = if (startHandle) {
                        result.copy(start = anchorWithOffset(resultStart, currentState, boundary), crossed = previousCrossed)
                    } else {
                        result.copy(end = anchorWithOffset(resultEnd, currentState, boundary), crossed = previousCrossed)
                    }
                }
            }
        }
        return result
    }

    companion object {
        @JvmStatic
        fun throwConcurrentModification() {
            throw ConcurrentModificationException()
        }
    }
}
