/*
 * Captures every argument of a BasicTextFieldImpl.Content call so that the call can be replayed
 * later as a (ViewStateHost, Int) function. On replay it passes the composer it receives instead
 * of the one that first ran. The three changed values are the caller's flag words. The first two
 * go through ChangedFlags.update before they are forwarded, and changed2 is passed on as it is.
 */
package unnamed

import androidx.compose.ui.Modifier

class ComposeContentLambda2(
    private val value: BonusInfo,
    private val onValueChange: (BonusInfo) -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val textStyle: TextStyle,
    private val keyboardOptions: KeyboardOptions,
    private val keyboardActions: ActionHandlerConfig,
    private val singleLine: Boolean,
    private val minLines: Int,
    private val maxLines: Int,
    private val visualTransformation: VisualTransformation,
    private val onTextLayout: (TextLayoutResult) -> Unit,
    private val interactionSource: ContentSource2,
    private val cursorBrush: SolidColor,
    private val decorationBox: Function3<Function2<ViewStateHost, Int, Unit>, ViewStateHost, Int, Unit>,
    private val changed: Int,
    private val changed1: Int,
    private val changed2: Int
) : Function2<ViewStateHost, Int, Unit> {

    /**
     * flags is ignored, so the replay depends only on the captured fields and the composer passed
     * in.
     */
    override fun invoke(composer: ViewStateHost, flags: Int) {
        // Bit 0 of the first changed word is set with or 1 before update. For example, a captured
        // value of 4 is forwarded as update(5).
        BasicTextFieldImpl.Content(
            this.value,
            this.onValueChange,
            this.modifier,
            this.enabled,
            this.readOnly,
            this.textStyle,
            this.keyboardOptions,
            this.keyboardActions,
            this.singleLine,
            this.minLines,
            this.maxLines,
            this.visualTransformation,
            this.onTextLayout,
            this.interactionSource,
            this.cursorBrush,
            this.decorationBox,
            composer,
            ChangedFlags.update(this.changed or 1),
            ChangedFlags.update(this.changed1),
            this.changed2
        )
    }
}
