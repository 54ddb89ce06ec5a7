/*
 * Publishes a text field's semantics to a PropertyReceiver: its text, displayed text, selection
 * and state flags, plus action handlers that push edits back through the BonusCard's callbacks.
 * setListener reads every lateinit field, so all of them must be assigned beforehand or it throws.
 * Text edits go through applyTextChange or the paste handler. When the card has a dispatcher,
 * command lists run through its editor and the result reaches the dispatcher before onValueChange;
 * otherwise a new BonusInfo with a collapsed cursor is built directly. Selection changes are
 * mapped from displayed to original offsets through offsetMapper.
 */
package unnamed

internal class TextEditorPresenter : NodeBase(), ScreenCallbacks {
    lateinit var state: BonusCard
    lateinit var textFieldValue: BonusInfo
    lateinit var selectionController: EditState
    lateinit var keyboardController: VisibilityController
    lateinit var cursorState: CursorState
    lateinit var textValue: DisplayText
    lateinit var offsetMapper: IntMapping
    var isFocusable: Boolean = false
    var isReadOnly: Boolean = false
    var isPasswordField: Boolean = false

    override val isRetryEnabled: Boolean
        get() = true

    override fun setListener(listener: PropertyReceiver) {
        // isPassword and selection are captured now, but the handlers below read state,
        // textFieldValue and the flags again each time they run, so later field changes reach
        // them.
        val isPassword = isPasswordField
        val annotatedText = textFieldValue.annotatedText
        val transformedText = textValue.text
        val selection = textFieldValue.selection

        listener[PropertyKind.TEXT] = annotatedText
        listener[PropertyKind.DISPLAY_TEXT] = transformedText
        listener[PropertyKind.SELECTION] = TextSpan(selection)
        listener[PropertyKind.LAYERS_VIEW] = DefaultHolder.DEFAULT

        // Marks both change flags before applying, and reports true even when applyTextChange
        // drops the edit for a read-only or unfocusable field.
        listener.set(ElementKind.TEXT_CHANGED, KeyedElement(null, { nextValue: StyledText ->
            state.getTextChanged().value = true
            state.getInputChanged().value = true
            applyTextChange(state, nextValue.getText(), isReadOnly, isFocusable)
            true
        }))

        if (!isFocusable) {
            listener[PropertyKind.DISABLED] = Unit
        }

        if (isPassword) {
            listener[PropertyKind.PASSWORD] = Unit
        }

        val editable = isFocusable && !isReadOnly
        listener[PropertyKind.EDITABLE] = editable

        // The callback adds the current layout only once the card has a layout result; until then
        // it adds nothing and returns false.
        addSelectionItems(
            listener = listener,
            isEnabled = { items ->
                if (state.getLayoutResult() != null) {
                    val layoutResult = state.getLayoutResult()!!
                    items.add(layoutResult.layout)
                    true
                } else {
                    false
                }
            }
        )

        // Input and paste handlers are offered only for a field that is both focusable and
        // writable.
        if (editable) {
            listener.set(ElementKind.TEXT_INPUT, KeyedElement(null, { nextValue: StyledText ->
                applyTextChange(state, nextValue.getText(), isReadOnly, isFocusable)
                true
            }))
            listener.set(ElementKind.PASTE, KeyedElement(null, { nextValue: StyledText ->
                if (isReadOnly || !isFocusable) {
                    false
                } else {
                    val dispatcher = state.getDispatcher()
                    if (dispatcher != null) {
                        // Any composition is finished before the pasted text is committed, and the
                        // editor's result reaches the dispatcher before onValueChange.
                        val commands = listOf(
                            FinishComposingCommand(),
                            CommitCommand(nextValue, 1)
                        )
                        val nextState = state.getEditor().process(commands)
                        val onValueChange = state.getOnValueChange()
                        dispatcher.updateIfCurrent(null, nextState)
                        onValueChange.invoke(nextState)
                    } else {
                        val sourceSelection = textFieldValue.selection
                        val sourceText = textFieldValue.annotatedText.getText()
                        // The selection Long packs the start in its high 32 bits and the end in
                        // its low 32 bits, and the pasted text replaces that range. For "hello"
                        // with selection 1..3 and a paste of "XY", the result is "hXYlo" with the
                        // cursor at 1 + 2 = 3.
                        val selectionStart = sourceText.replaceRange(
                            (sourceSelection shr 32).toInt(),
                            (sourceSelection and 0xFFFFFFFFL).toInt(),
                            nextValue
                        ).toString()
                        val selectionOffset2 = textFieldValue.selection shr 32
                        val offset = selectionOffset2.toInt() + nextValue.getText().length
                        state.getOnValueChange().invoke(
                            BonusInfo(
                                annotatedString = selectionStart,
                                selection = TextRanges.of(offset, offset)
                            )
                        )
                    }
                    true
                }
            }))
        }

        listener.set(ElementKind.SELECTION_CHANGE, KeyedElement(null, { startIndex: Int, endIndex: Int, shouldRestart: Boolean ->
            var fromView = startIndex
            var key = endIndex
            val restart = shouldRestart

            // Unless restart is set, both indices are mapped from transformed to original offsets
            // before comparing.
            if (!restart) {
                fromView = offsetMapper.transformedToOriginal(fromView)
            }

            if (!restart) {
                key = offsetMapper.transformedToOriginal(key)
            }

            if (!isFocusable) {
                return@KeyedElement false
            } else {
                val n = textFieldValue.selection
                // A request that matches the current selection exactly is ignored and reports
                // false.
                if (fromView != (n shr 32).toInt() || key != (n and 0xFFFFFFFFL).toInt()) {
                    val min = minOf(fromView, key)
                    val max = maxOf(fromView, key)
                    // Out-of-range requests hide the handles, reset the drag mode and report
                    // false; with 5 characters, 2..7 fails because 7 > 5.
                    if (min < 0 || max > textFieldValue.annotatedText.getText().length) {
                        selectionController.setHandlesVisible(false)
                        selectionController.setDragMode(DragMode.None)
                        return@KeyedElement false
                    } else {
                        // Only a non-restart, non-empty range enters selecting mode; a restart or
                        // a collapsed cursor hides the handles instead.
                        if (!restart && fromView != key) {
                            selectionController.setSelecting(true)
                        } else {
                            selectionController.setHandlesVisible(false)
                            selectionController.setDragMode(DragMode.None)
                        }
                        // The new selection is sent with the text unchanged and any composition
                        // dropped.
                        state.getOnValueChange().invoke(
                            BonusInfo(
                                annotatedString = textFieldValue.annotatedText,
                                selection = TextRanges.of(fromView, key),
                                composition = null
                            )
                        )
                        return@KeyedElement true
                    }
                } else {
                    return@KeyedElement false
                }
            }
        }))

        val cursorPosition = cursorState.getPosition()
        // ON_CLICK gets the cursor position as of this call, while CURSOR_TAP below re-reads
        // cursorState at tap time.
        listener[PropertyKind.ON_CLICK] = ListItemValue(cursorPosition)

        listener.set(ElementKind.CURSOR_TAP, KeyedElement(null, {
            state.getOnSelectionChange().invoke(
                ListItemValue(cursorState.getPosition())
            )
            true
        }))

        // Before the card is ready, the presenter's own keyboardController is shown. Afterwards,
        // the card's keyboard is shown only for a writable field and only if it exists.
        addShowKeyboardOnTap(listener = listener, block = {
            val boundState = state
            val controller = keyboardController
            if (!boundState.isReady) {
                controller.show()
            } else if (!isReadOnly) {
                boundState.getKeyboard()?.show()
            }
            true
        })

        listener.set(ElementKind.FOCUS, KeyedElement(null, {
            selectionController.setSelecting(true)
            true
        }))

        // Clear and dismiss are offered only for a non-empty selection outside password fields,
        // and dismiss also needs a writable field.
        if (!TextSpan.isCollapsed(selection) && !isPassword) {
            listener.set(ElementKind.CLEAR, KeyedElement(null, {
                selectionController.clearSelection(true)
                true
            }))

            if (isFocusable && !isReadOnly) {
                listener.set(ElementKind.DISMISS, KeyedElement(null, {
                    selectionController.dismiss()
                    true
                }))
            }
        }

        if (isFocusable && !isReadOnly) {
            listener.set(ElementKind.SUBMIT, KeyedElement(null, {
                selectionController.submit()
                true
            }))
        }
    }

    companion object {
        /**
         * Replaces the whole text with newText, and does nothing for a read-only or unfocusable
         * field. With a dispatcher, DeleteAll then Commit run through the editor; without one, the
         * cursor is placed at the end, so "abc" gives selection 3..3.
         */
        fun applyTextChange(
            state: BonusCard,
            newText: String,
            isReadOnly: Boolean,
            isFocusable: Boolean
        ) {
            if (!isReadOnly && isFocusable) {
                val compositionController = state.getDispatcher()
                val onValueChange = state.getOnValueChange()
                if (compositionController != null) {
                    val commands = listOf(
                        DeleteAllCommand(),
                        CommitCommand(newText, 1)
                    )
                    val nextState = state.getEditor().process(commands)
                    compositionController.updateIfCurrent(null, nextState)
                    onValueChange.invoke(nextState)
                } else {
                    onValueChange.invoke(
                        BonusInfo(
                            annotatedString = newText,
                            selection = TextRanges.of(newText.length, newText.length)
                        )
                    )
                }
            }
        }
    }
}
