/*
 * Packages a fixed set of text-field arguments as a composable lambda; each time it is invoked
 * with a Composer, it passes every captured value on to StyledTextField.
 */
package unnamed

/**
 * The arguments are captured once, so recomposition can call invoke as often as it needs without
 * rebuilding them; changedFlags is accepted but not kept as a property.
 */
class BasicTextContent(
    val modifier: androidx.compose.ui.Modifier,
    val textStyle: TextFieldValue,
    val leadingContent: (Composer, Int) -> Unit,
    val trailingContent: (Composer, Int) -> Unit,
    val decoration: (ConsentStateHolder, Composer, Int) -> Unit,
    val colors: ColorPalette,
    val maxLines: Int,
    val singleLine: Boolean,
    val interactionSource: ButtonColors,
    val fontSize: Float,
    val textColor: Long,
    val placeholderColor: Long,
    val cursorColor: Long,
    val selectionColor: Long,
    val focusColor: Long,
    val shape: ColorPalette,
    changedFlags: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(current: Composer, changed: Int) {
        // The last argument is the result of ChangedFlags.update(196609), recomputed on every
        // call, so the changed value passed to invoke does not reach StyledTextField.
        StyledTextField(
            this.modifier,
            this.textStyle,
            this.leadingContent,
            this.trailingContent,
            this.decoration,
            this.colors,
            this.maxLines,
            this.singleLine,
            this.interactionSource,
            this.fontSize,
            this.textColor,
            this.placeholderColor,
            this.cursorColor,
            this.selectionColor,
            this.focusColor,
            this.shape,
            current,
            ChangedFlags.update(196609)
        )
    }
}
