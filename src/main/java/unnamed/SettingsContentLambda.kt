/*
 * Composable decoration lambda for a text field. It takes the inner text field and draws
 * FieldDecorations.decorationBox around the text of the held value, using the stored settings and
 * slots.
 */
package unnamed

class SettingsContentLambda(
    val value: EditorValue,
    val enabled: Boolean,
    val singleLine: Boolean,
    val visualTransformation: VisualTransform,
    val interactionSource: InteractionSourceHolder,
    val isError: Boolean,
    val label: (UiComposer, Int) -> Unit,
    val placeholder: (UiComposer, Int) -> Unit,
    val leadingIcon: (UiComposer, Int) -> Unit,
    val trailingIcon: (UiComposer, Int) -> Unit,
    val style: FieldStyle,
    val colors: FieldColors,
) : ((UiComposer, Int) -> Unit, UiComposer, Int) -> Unit {

    override fun invoke(innerTextField: (UiComposer, Int) -> Unit, composer: UiComposer, changed: Int) {
        var dirty = changed
        // With no change info for innerTextField, the composer is asked: 4 marks it as changed, 2
        // as unchanged.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(innerTextField)) 4 else 2
        }
        // Skips only when bits 1 and 4 are set and bit 0 is clear; for example, changed 16 with an
        // unchanged field gives dirty 18, which matches.
        if ((dirty and 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val text = value.annotatedText.text
            // The final argument shifts the innerTextField bits into the next slot; for example,
            // dirty 4 becomes 32.
            FieldDecorations.decorationBox(
                text,
                innerTextField,
                enabled,
                singleLine,
                visualTransformation,
                interactionSource,
                isError,
                label,
                placeholder,
                leadingIcon,
                trailingIcon,
                style,
                colors,
                null,
                null,
                composer,
                (dirty shl 3) and 0x70
            )
        }
    }
}
