/*
 * Wraps a shared text field renderer in two entry points: one takes a structured BonusInfo value
 * and the other a plain string. Both build an IME configuration from the keyboard options and the
 * line mode, wrap the caller's change callback in a remembered adapter, and pass everything to
 * TextFieldCore.render. When singleLine is set, wrapping is off and both line limits become 1. The
 * string variant also keeps its own remembered BonusInfo state, runs a sync object after each
 * composition, and hands that state and a remembered last-text holder to its change adapter.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

object ComposableFunctions {
    init {
        SizeFactory.create(40.0f, 40.0f)
    }

    @Composable
    fun ButtonContent(value: BonusInfo, onValueChange: Function1<BonusInfo, Unit>, modifier: Modifier, enabled: Boolean, readOnly: Boolean = false, textStyle: TextStyling, keyboardOptions: KeyboardConfig, actionHandlerConfig: ActionHandlerConfig = ActionHandlerConfig.DEFAULT, singleLine: Boolean, maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE, minLines: Int = 1, visualTransformation: TextTransformation = TextTransformation.NONE, onTextLayout: Function1<Any, Unit> = NoOpTextLayoutCallback.INSTANCE, interactionSource: ContentSource2? = null, cursorBrush: CursorBrush, decorationBox: @Composable (@Composable () -> Unit) -> Unit = TextFieldSingletons.decorationBoxForValue) {
        // singleLine is passed in so the IME configuration is built for the chosen line mode.
        val imeConfig = keyboardOptions.toImeConfig(singleLine)
        // Keyed on both the value and the callback, so a new adapter is built whenever either one
        // changes. Otherwise the same instance is reused across recompositions.
        val filteredOnValueChange = remember(value, onValueChange) { FilteredValueChange(value, onValueChange) }

        // A single-line field never wraps and is always exactly one line high
        TextFieldCore.render(value, filteredOnValueChange, modifier, textStyle, visualTransformation, onTextLayout, interactionSource, cursorBrush, !singleLine, if (singleLine) 1 else maxLines, if (singleLine) 1 else minLines, imeConfig, actionHandlerConfig, enabled, readOnly, decorationBox)
    }

    @Composable
    fun ButtonContentWithText(text: String, onValueChange: Function1<BonusInfo, Unit>, modifier: Modifier, enabled: Boolean = true, readOnly: Boolean = false, textStyle: TextStyling = TextStyling.DEFAULT, keyboardOptions: KeyboardConfig, actionHandlerConfig: ActionHandlerConfig = ActionHandlerConfig.DEFAULT, singleLine: Boolean, maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE, minLines: Int = 1, visualTransformation: TextTransformation = TextTransformation.NONE, onTextLayout: Function1<Any, Unit> = NoOpStringTextLayoutCallback.INSTANCE, interactionSource: ContentSource2? = null, cursorBrush: CursorBrush, decorationBox: @Composable (@Composable () -> Unit) -> Unit = TextFieldSingletons.decorationBoxForString) {
        // Created once per call site and kept across recompositions. The initial text only seeds
        // it, and later text reaches the field through the copy below.
        val state: MutableState2<BonusInfo> = remember { MutableStateFactory.create(BonusInfo(text)) }

        val bonusInfo = state.value
        // The rendered value always carries the caller's current text, while every other property
        // comes from the stored state.
        val textFieldValue = bonusInfo.copy(text = text)

        // Rebuilt whenever the merged value changes. SideEffect then runs the current sync object
        // after every successful composition, not during it.
        val syncState = remember(textFieldValue) { SyncTextFieldState(textFieldValue, state) }
        SideEffect(syncState)

        // Keyed on text, so this holder is recreated with the new string whenever the text
        // parameter changes.
        val lastText = remember(text) { MutableStateFactory.create(text) }
        val imeConfig = keyboardOptions.toImeConfig(singleLine)
        // Keyed on the lastText holder, which is recreated when text changes, so new text also
        // yields a new adapter.
        val handleValueChange = remember(lastText, onValueChange) { StringValueChange(onValueChange, state, lastText) }

        TextFieldCore.render(textFieldValue, handleValueChange, modifier, textStyle, visualTransformation, onTextLayout, interactionSource, cursorBrush, !singleLine, if (singleLine) 1 else maxLines, if (singleLine) 1 else minLines, imeConfig, actionHandlerConfig, enabled, readOnly, decorationBox)
    }
}
