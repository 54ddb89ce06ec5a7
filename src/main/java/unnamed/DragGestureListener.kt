/*
 * Turns drag callbacks on a text cursor handle into cursor moves in the owner EditState. onSeek
 * starts a drag by recording the handle's layout position as startOffset, resetting the summed
 * delta and showing the Cursor handle. Each onProgress adds its delta, finds the text offset under
 * startOffset plus that total, and reports a collapsed selection through owner.onChange when it
 * differs from the current range. onPause and onStop both clear the handle and the drag position,
 * while onStart and onCancel do nothing.
 */
package unnamed

class DragGestureListener(private val owner: EditState) : PlaybackCallbacks {

    override fun onStart() {}

    override fun onSeek(l: Long) {
        val handleOffset = ChainCalculator.normalize(owner.handlePosition(true))
        owner.fieldState?.value?.let { textLayoutResult ->
            owner.startOffset = textLayoutResult.localPosition(handleOffset)

            val start = owner.startOffset
            val startPosition = PackedSize(start)

            owner.dragPosition.setValue(startPosition)

            // Deltas are summed from zero for each new drag, so a leftover total from the last
            // drag would shift the cursor.
            owner.dragDelta = 0L

            owner.handle.setValue(SelectionHandle.Cursor)

            owner.updateState(false)

        }
    }

    override fun onPause() {
        owner.handle.setValue(null)
        owner.dragPosition.setValue(null)
    }

    override fun onProgress(l: Long) {
        val previousDelta: Long = owner.dragDelta
        owner.dragDelta = PackedSize.add(previousDelta, l)
        owner.fieldState?.value?.let { textLayoutResult ->
            val position = PackedSize.add(owner.startOffset, owner.dragDelta)

            val dragPositionValue = PackedSize(position)

            owner.dragPosition.setValue(dragPositionValue)

            // The layout offset is mapped from transformed to original text, then used as a
            // collapsed selection with start equal to end.
            val mappedCursorValue = owner.intMapping.transformedToOriginal(
                textLayoutResult.offsetForPosition(
                    owner.currentDragPosition()!!.packedValue,
                    true
                )
            )
            val newSelection = TextRanges.create(
                mappedCursorValue,
                mappedCursorValue
            )

            // Only a changed range triggers haptic feedback and onChange, so moves that stay on
            // the same character stay silent.
            if (newSelection != owner.currentValue().range) {
                val state = owner.fieldState
                // Feedback also fires when there is no field state at all.
                if (state == null || state.feedbackEnabled.value) {
                    // Haptic feedback
                    owner.listener?.perform(9)
                }
                owner.onChange.invoke(EditState.buildValue(owner.currentValue().text, newSelection))
            }
        }
    }

    override fun onCancel() {}

    override fun onStop() {
        owner.handle.setValue(null)
        owner.dragPosition.setValue(null)
    }

}
