/*
 * Handles one hardware key event for a text field and reports whether it was consumed. A printable
 * key-down becomes a text commit. Dead keys are combined with the following character through
 * state that the deadKeyCombiner keeps across calls. Events that commit nothing are matched
 * against modifier-ordered tables of TextKeyCommand values. The chosen command runs through
 * EditCommandApplier on a SelectionEditor built from the current value, and the result reaches
 * onValueChange only when text or selection differ. Text commits and editing commands are refused
 * when the state is not editable.
 */
package unnamed

import android.view.KeyCharacterMap
import android.view.KeyEvent
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref

/**
 * A bound function reference taking a KeyEventWrapper. The constructor arguments go unchanged to
 * FunctionReferenceImpl, and the receiver given there must be the KeyInputState, since invoke
 * casts it.
 */
class KeyInputHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    (KeyEventWrapper) -> Boolean {

    /**
     * Returns true after a text commit. After an applied command it returns the changed flag. It
     * returns false when nothing was committed or matched.
     */
    override fun invoke(keyEventWrapper: KeyEventWrapper): Boolean {
        val event = keyEventWrapper.event
        // The cast throws ClassCastException if the bound receiver is not a KeyInputState.
        val state = receiver as KeyInputState
        val selectionState = state.selectionState
        val hasTextInputSession = state.editable
        // Only key-down events that carry a character qualify. A key without one reports
        // unicodeChar 0, which isISOControl rejects. A dead key's value has its high bit set and
        // is negative, so it passes this check.
        val commitCommand = if (
            event.action == KeyEvent.ACTION_DOWN &&
            !Character.isISOControl(event.unicodeChar)
        ) {
            // The combiner keeps pendingDeadKey between calls, so a dead key and the character
            // after it arrive as separate, consecutive events through this handler.
            val composing = state.deadKeyCombiner
            val unicodeChar = event.unicodeChar
            // A set high bit marks a dead key that is combined with the next character.
            if ((Int.MIN_VALUE and unicodeChar) != 0) {
                // The mark is stripped and the rest is kept for the next key. For example,
                // Int.MIN_VALUE or 0x41 stores 0x41 and commits nothing.
                composing.pendingDeadKey = unicodeChar and Int.MAX_VALUE
                null
            } else {
                // A pending dead key is used up by exactly this next character, whether or not the
                // two combine.
                val deadKey = composing.pendingDeadKey
                val composedCodePoint =
                    if (deadKey == null) {
                        unicodeChar
                    } else {
                        composing.pendingDeadKey = null
                        val combinedCodePoint = KeyCharacterMap.getDeadChar(deadKey, unicodeChar)
                        // getDeadChar returns 0 when the pair has no combined form. In that case
                        // the plain character is committed and the dead key is lost.
                        combinedCodePoint.takeIf { it != 0 } ?: unicodeChar
                    }

                composedCodePoint?.let {
                    // appendCodePoint writes a surrogate pair for code points above 0xFFFF, so the
                    // committed string can be two chars long.
                    val str = StringBuilder().appendCodePoint(it).toString()
                    CommitTextAction(str, 1)
                }
            }
        } else {
            null
        }

        // A dead-key press leaves commitCommand null, so it continues into the shortcut lookup
        // below.
        if (commitCommand != null) {
            // Typed text is not consumed on a non-editable field, though any pending dead key was
            // already cleared above.
            if (!hasTextInputSession) {
                return false
            }
            state.commit(listOf(commitCommand))
            selectionState.sensitivity = null
            return true
        }

        val editCommand =
            if (KeyEventUtils.type(event) == 2) {
                // Alt with an arrow is tried first: with Shift it selects, and without Shift it
                // moves. Any other key under Alt leaves this null and falls through to the general
                // tables.
                val asUserKey =
                    if (event.isShiftPressed && event.isAltPressed) {
                        val keyId = KeyCodeMapper.toKeyId(event.keyCode)
                        when {
                            KeyMatcher.matches(keyId, KeyIds.directionLeft) -> TextKeyCommand.SELECT_LINE_LEFT
                            KeyMatcher.matches(keyId, KeyIds.directionRight) -> TextKeyCommand.SELECT_LINE_RIGHT
                            KeyMatcher.matches(keyId, KeyIds.directionUp) -> TextKeyCommand.SELECT_HOME
                            KeyMatcher.matches(keyId, KeyIds.directionDown) -> TextKeyCommand.SELECT_END
                            else -> null
                        }
                    } else if (event.isAltPressed) {
                        val keyId = KeyCodeMapper.toKeyId(event.keyCode)
                        when {
                            KeyMatcher.matches(keyId, KeyIds.directionLeft) -> TextKeyCommand.LINE_LEFT
                            KeyMatcher.matches(keyId, KeyIds.directionRight) -> TextKeyCommand.LINE_RIGHT
                            KeyMatcher.matches(keyId, KeyIds.directionUp) -> TextKeyCommand.HOME
                            KeyMatcher.matches(keyId, KeyIds.directionDown) -> TextKeyCommand.END
                            else -> null
                        }
                    } else {
                        null
                    }

                var currentMatch = asUserKey
                if (asUserKey == null) {
                    val mapping = KeyHandlerContext.defaultMapping;
                    // Branch order matters. Shift+Ctrl is tested before Ctrl alone and Shift
                    // alone, since those tests are also true for a Shift+Ctrl event. For example,
                    // Shift+Alt+Home misses the Alt table above, fails both Ctrl tests here and
                    // reaches the Shift branch, giving SELECT_LINE_START.
                    currentMatch = if (event.isShiftPressed && event.isCtrlPressed) {
                        val keyId = KeyCodeMapper.toKeyId(event.keyCode)
                        when {
                            KeyMatcher.matches(keyId, KeyIds.directionLeft) -> TextKeyCommand.SELECT_LEFT_WORD
                            KeyMatcher.matches(keyId, KeyIds.directionRight) -> TextKeyCommand.SELECT_RIGHT_WORD
                            KeyMatcher.matches(keyId, KeyIds.directionUp) -> TextKeyCommand.SELECT_PREV_PARAGRAPH
                            KeyMatcher.matches(keyId, KeyIds.directionDown) -> TextKeyCommand.SELECT_NEXT_PARAGRAPH
                            else -> null
                        }
                    } else if (event.isCtrlPressed) {
                        val keyId = KeyCodeMapper.toKeyId(event.keyCode)
                        when {
                            KeyMatcher.matches(keyId, KeyIds.directionLeft) -> TextKeyCommand.LEFT_WORD
                            KeyMatcher.matches(keyId, KeyIds.directionRight) -> TextKeyCommand.RIGHT_WORD
                            KeyMatcher.matches(keyId, KeyIds.directionUp) -> TextKeyCommand.PREV_PARAGRAPH
                            KeyMatcher.matches(keyId, KeyIds.directionDown) -> TextKeyCommand.NEXT_PARAGRAPH
                            // Ctrl with deletePrevCharShortcut deletes one character, while Ctrl
                            // with forward delete or backspace removes a whole word.
                            KeyMatcher.matches(keyId, KeyIds.deletePrevCharShortcut) -> TextKeyCommand.DELETE_PREV_CHAR
                            KeyMatcher.matches(keyId, KeyIds.forwardDelete) -> TextKeyCommand.DELETE_NEXT_WORD
                            KeyMatcher.matches(keyId, KeyIds.backspace) -> TextKeyCommand.DELETE_PREV_WORD
                            KeyMatcher.matches(keyId, KeyIds.deselectShortcut) -> TextKeyCommand.DESELECT
                            else -> null
                        }
                    } else if (event.isShiftPressed) {
                        val keyId = KeyCodeMapper.toKeyId(event.keyCode)
                        when {
                            KeyMatcher.matches(keyId, KeyIds.moveHome) -> TextKeyCommand.SELECT_LINE_START
                            KeyMatcher.matches(keyId, KeyIds.moveEnd) -> TextKeyCommand.SELECT_LINE_END
                            else -> null
                        }
                    } else if (event.isAltPressed) {
                        // Alt alone reaches here only for non-arrow keys. Backspace and forward
                        // delete clear to the line start and line end.
                        val keyId = KeyCodeMapper.toKeyId(event.keyCode)
                        when {
                            KeyMatcher.matches(keyId, KeyIds.backspace) -> TextKeyCommand.DELETE_FROM_LINE_START
                            KeyMatcher.matches(keyId, KeyIds.forwardDelete) -> TextKeyCommand.DELETE_TO_LINE_END
                            else -> null
                        }
                    } else {
                        null
                    }

                    // When no modifier table matched, the default mapping's filter decides. If it
                    // accepts the event, only clipboard, select-all, undo and redo shortcuts are
                    // tried, and Shift turns undoShortcut into REDO. If it rejects the event,
                    // plain navigation and editing keys are tried unless Ctrl is held.
                    if (currentMatch == null) {
                        val filter = mapping.filter.value
                        currentMatch = if (
                            filter.invoke(KeyEventWrapper(event)) &&
                            event.isShiftPressed
                        ) {
                            val keyId = KeyCodeMapper.toKeyId(event.keyCode)
                            if (KeyMatcher.matches(keyId, KeyIds.undoShortcut)) TextKeyCommand.REDO else null
                        } else if (filter.invoke(KeyEventWrapper(event))) {
                            // This table reads the key through KeyEventUtils.code rather than
                            // KeyCodeMapper.toKeyId.
                            val keyId = KeyEventUtils.code(event)
                            when {
                                // Insert counts as copy here, while Shift+Insert in the table
                                // below pastes.
                                KeyMatcher.matches(keyId, KeyIds.copyShortcut) ||
                                    KeyMatcher.matches(keyId, KeyIds.insert)
                                     -> TextKeyCommand.COPY

                                KeyMatcher.matches(keyId, KeyIds.pasteShortcut) -> TextKeyCommand.PASTE
                                KeyMatcher.matches(keyId, KeyIds.cutShortcut) -> TextKeyCommand.CUT
                                KeyMatcher.matches(keyId, KeyIds.selectAllShortcut) -> TextKeyCommand.SELECT_ALL
                                KeyMatcher.matches(keyId, KeyIds.redoShortcut) -> TextKeyCommand.REDO
                                KeyMatcher.matches(keyId, KeyIds.undoShortcut) -> TextKeyCommand.UNDO
                                else -> null
                            }
                        } else {
                            // Alt is not excluded here, so Alt+Enter, which no earlier table
                            // matched, yields NEW_LINE when the filter rejects it.
                            if (!event.isCtrlPressed) {
                                if (event.isShiftPressed) {
                                    val keyId = KeyCodeMapper.toKeyId(event.keyCode)
                                    when {
                                        KeyMatcher.matches(keyId, KeyIds.directionLeft) -> TextKeyCommand.SELECT_LEFT_CHAR
                                        KeyMatcher.matches(keyId, KeyIds.directionRight) -> TextKeyCommand.SELECT_RIGHT_CHAR
                                        KeyMatcher.matches(keyId, KeyIds.directionUp) -> TextKeyCommand.SELECT_UP
                                        KeyMatcher.matches(keyId, KeyIds.directionDown) -> TextKeyCommand.SELECT_DOWN
                                        KeyMatcher.matches(keyId, KeyIds.pageUp) -> TextKeyCommand.SELECT_PAGE_UP
                                        KeyMatcher.matches(keyId, KeyIds.pageDown) -> TextKeyCommand.SELECT_PAGE_DOWN
                                        KeyMatcher.matches(keyId, KeyIds.moveHome) -> TextKeyCommand.SELECT_LINE_START
                                        KeyMatcher.matches(keyId, KeyIds.moveEnd) -> TextKeyCommand.SELECT_LINE_END
                                        KeyMatcher.matches(keyId, KeyIds.insert) -> TextKeyCommand.PASTE
                                        else -> null
                                    }
                                } else {
                                    val keyId = KeyCodeMapper.toKeyId(event.keyCode)
                                    when {
                                        KeyMatcher.matches(keyId, KeyIds.directionLeft) -> TextKeyCommand.LEFT_CHAR
                                        KeyMatcher.matches(keyId, KeyIds.directionRight) -> TextKeyCommand.RIGHT_CHAR
                                        KeyMatcher.matches(keyId, KeyIds.directionUp) -> TextKeyCommand.UP
                                        KeyMatcher.matches(keyId, KeyIds.directionDown) -> TextKeyCommand.DOWN
                                        KeyMatcher.matches(keyId, KeyIds.pageUp) -> TextKeyCommand.PAGE_UP
                                        KeyMatcher.matches(keyId, KeyIds.pageDown) -> TextKeyCommand.PAGE_DOWN
                                        KeyMatcher.matches(keyId, KeyIds.moveHome) -> TextKeyCommand.LINE_START
                                        KeyMatcher.matches(keyId, KeyIds.moveEnd) -> TextKeyCommand.LINE_END
                                        KeyMatcher.matches(keyId, KeyIds.enter) ||
                                            KeyMatcher.matches(keyId, KeyIds.numPadEnter)
                                             -> TextKeyCommand.NEW_LINE

                                        KeyMatcher.matches(keyId, KeyIds.backspace) -> TextKeyCommand.DELETE_PREV_CHAR
                                        KeyMatcher.matches(keyId, KeyIds.forwardDelete) -> TextKeyCommand.DELETE_NEXT_CHAR
                                        KeyMatcher.matches(keyId, KeyIds.pasteKey) -> TextKeyCommand.PASTE
                                        KeyMatcher.matches(keyId, KeyIds.cutKey) -> TextKeyCommand.CUT
                                        KeyMatcher.matches(keyId, KeyIds.copyKey) -> TextKeyCommand.COPY
                                        KeyMatcher.matches(keyId, KeyIds.tab) -> TextKeyCommand.TAB
                                        else -> null
                                    }
                                }
                            } else {
                                null
                            }
                        }
                    }
                }

                // Navigation commands pass even on a non-editable field. A command whose isEdit is
                // true is dropped there, which ends with false below.
                currentMatch?.takeIf { !it.isEdit || hasTextInputSession }
            } else {
                null
            }

        if (editCommand == null) {
            return false
        }

        // The flag starts true, and EditCommandApplier holds the same ref, so whatever value it
        // leaves there is the method's result.
        val changed = Ref.BooleanRef().apply { element = true }
        val applyCommand = EditCommandApplier(editCommand, state, changed)
        val currentTextFieldValue = (state.value)
        // The editor is seeded with the current value, offset mapping, layout result and selection
        // state. applyCommand mutates it, and its transformedText and cursor are read back
        // afterwards.
        val editingBuffer =
            SelectionEditor(
                currentTextFieldValue,
                state.offsetMapping,
                state.fieldState.layoutResult(),
                selectionState,
            )
        applyCommand.invoke(editingBuffer)

        // copy keeps every other field of the current value and replaces only the text and the
        // selection.
        val updatedTextFieldValue = currentTextFieldValue.copy(
            annotatedString = editingBuffer.transformedText,
            selection = editingBuffer.cursor,
        )
        // A command that leaves both selection and text as they were triggers no onValueChange
        // call.
        if (
            !SelectionRanges.isEqual(editingBuffer.cursor, currentTextFieldValue.selection) ||
            editingBuffer.transformedText != currentTextFieldValue.annotatedString
        ) {
            state.onValueChange.invoke(updatedTextFieldValue)
        }

        // The undo state, when present, is marked dirty after every applied command, including
        // ones that changed nothing.
        state.undoState?.dirty = true
        return changed.element

    }
}
