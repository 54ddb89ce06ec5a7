/*
 * Runs on each tap in a text field and reads the packed tap position from the event. The field's
 * state supplies the focus, layout and value, and a separate drag starter receives taps made while
 * a selection is shown.
 */
package unnamed

// Handles a tap: requests focus or shows the keyboard, then moves the cursor to the tapped
// position, or passes the tap on while in selection mode.
class SelectionTapHandler(val textFieldState: BonusCard, val focusRequester: VisibilityController, val isReadOnly: Boolean, val isSelectionEnabled: Boolean, val dragStarter: EditState, val offsetTransform: IntMapping) : Function1<ViewActionHandler, Unit> {

    operator override fun invoke(p1: ViewActionHandler): Unit { val offset = p1.packedValue
        val state = textFieldState
        // A tap on an unfocused field only asks for focus, and the keyboard is shown only for a
        // tap into a focused, editable field.
        if (!state.hasFocus()) {
                VisibilityController.requestFocus(focusRequester)
            } else if (!isReadOnly) {
                state.keyboardController?.show()
            }
            // Focus is checked again because the request above may have granted it.
            if (state.hasFocus() && isSelectionEnabled) {
                if (state.handleState() !== HandleState.Selection) {
                    val currentOffset = state.layoutResult()
                    // If there is no layout yet, the tap places no cursor.
                    currentOffset?.let {
                        val value = state.textFieldValue
                        val onValueChange = state.onValueChange
                        val newRaw = it.getOffsetForPosition(offset, true)
                        val mappedRaw = offsetTransform.transform(newRaw)
                        // Start and end are both the mapped offset, so the text stays the same and
                        // the selection collapses to a cursor; if raw offset 3 maps to 4, the
                        // range is 4..4.
                        val newValue = BonusInfo.create(value.text, null, TextRanges.of(mappedRaw, mappedRaw), 5)
                        onValueChange(newValue)
                        // An empty field gets no cursor handle.
                        if (state.textDelegate.content.text.length > 0) {
                            state.handleStateHolder.setValue(HandleState.Cursor)
                        }
                    }
                } else {
                    dragStarter.onTap(ViewActionHandler(offset))
                }
            }
        }
}
