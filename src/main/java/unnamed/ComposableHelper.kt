/*
 * Composable building blocks for an outlined text field. `Container` draws the field's border and
 * background, and both follow its enabled, error and focus state. It collects focus from the
 * interaction source, animates the border stroke and the container color from it, then stacks a
 * border element and a background draw onto the caller's modifier inside a box. `DecorationBox`
 * adds no logic of its own; it forwards every slot and setting to `DecorationLayout` and fixes the
 * field type to outlined.
 */
package unnamed

import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind

object ComposableHelper {

    @Composable
    fun Container(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSourceState,
        modifier: Modifier = Modifier,
        colors: FieldColors,
        shape: FieldShape,
        focusedBorderThickness: Float = 2.0f,
        unfocusedBorderThickness: Float = 1.0f,
    ) {
        // Reading the collected focus state here makes this composable recompose whenever focus
        // changes, which restarts both animations.
        val focused = interactionSource.collectFocusedState().value
        // The stroke width comes from the two thickness parameters, 2.0 when focused and 1.0
        // otherwise by default; colors and enabled/error state are passed along too.
        val borderStroke = animateBorderStroke(
            enabled,
            isError,
            focused,
            colors,
            focusedBorderThickness,
            unfocusedBorderThickness
        )
        val containerColor = animateColor(
            when {
                !enabled -> colors.disabledContainerColor
                isError -> colors.errorContainerColor
                focused -> colors.focusedContainerColor
                else -> colors.unfocusedContainerColor
            },
            tweenSpec(150)
        )
        val stroke = borderStroke.value
        // The border is appended after the caller's modifier, so any padding or size the caller
        // set applies before the stroke is drawn.
        val bordered = modifier.then(BorderModifierNodeElement(stroke.width, stroke.brush, shape))
        // The background reads the animated color lazily through a reference to its value
        val colorProducer = ColorSource.Adapter(
            ValueProperty(containerColor, State::class.java, "value", "getValue()Ljava/lang/Object;", 0)
        )
        // `drawBehind` paints the background under the box content and inside the same shape as
        // the border.
        BoxContainer(bordered.drawBehind(BackgroundDrawer(shape, colorProducer)))
    }

    @Composable
    fun DecorationBox(
        value: String,
        innerTextField: @Composable () -> Unit,
        enabled: Boolean,
        singleLine: Boolean,
        visualTransformation: TextTransformation,
        interactionSource: InteractionSourceState,
        isError: Boolean,
        label: (@Composable () -> Unit)?,
        placeholder: (@Composable () -> Unit)?,
        leadingIcon: (@Composable () -> Unit)?,
        trailingIcon: (@Composable () -> Unit)?,
        supportingText: (@Composable () -> Unit)?,
        colors: FieldColors,
        contentPadding: PaddingSpec = FixedPadding(
            defaultFieldPadding,
            defaultFieldPadding,
            defaultFieldPadding,
            defaultFieldPadding
        ),
        container: ComposableBlock,
    ) {
        // The default padding uses `defaultFieldPadding` on all four sides; `container` is handed
        // through unchanged for the layout to place.
        DecorationLayout(
            FieldType.Outlined,
            value,
            innerTextField,
            visualTransformation,
            label,
            placeholder,
            leadingIcon,
            trailingIcon,
            supportingText,
            singleLine,
            enabled,
            isError,
            interactionSource,
            contentPadding,
            colors,
            container
        )
    }
}
