/*
 * Composes the sheet's text field: it builds a modifier chain, picks a cursor colour from the
 * enabled state and passes every captured value to TextField. ScaffoldSlotRenderer draws the
 * field's inner content from the same captured values.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.ui.unit.Dp

class SheetContentLambda(
    private val `$modifier`: Modifier,
    private val `$prefixValue`: (@Composable () -> Unit)?,
    private val `$density`: Density2,
    private val `$enabled`: Boolean,
    private val `$colorValues`: SheetColors,
    private val `$colorValue`: BonusInfo,
    private val `$onColorChange`: (BonusInfo) -> Unit,
    private val `$readOnly`: Boolean,
    private val `$textStyle`: TextStyle,
    private val `$interactionSource`: KeyboardOptions,
    private val `$shape`: ActionHandlerConfig,
    private val `$isError`: Boolean,
    private val `$minLines`: Int,
    private val `$maxLines`: Int,
    private val `$textColor`: VisualTransformation,
    private val `$keyboardOptions`: ComposeContentFunction,
    private val `$suffixValue`: (@Composable () -> Unit)?,
    private val `$suffixColor`: (@Composable () -> Unit)?,
    private val `$errorText`: ButtonColors
) {
    @Composable
    operator fun invoke() {
        // Starting from the empty Modifier means that without a prefix the caller's modifier is
        // used unchanged.
        var prefixModifier: Modifier = Modifier
        if (`$prefixValue` != null) {
            // With a prefix, descendants' semantics merge into one node using the shared block,
            // and the field gets top padding of SheetDimens.verticalPadding converted through the
            // captured density.
            prefixModifier = BaseNode.semantics(
                modifier = prefixModifier,
                mergeDescendants = true,
                properties = SheetSingletons.semanticsBlock
            )
            prefixModifier = prefixModifier.padding(top = Dp(`$density`.toDp(SheetDimens.verticalPadding)))
        }
        var fieldModifier: Modifier = `$modifier`.then(prefixModifier)
        // A string resource looked up by numeric id, used below as the toggle label.
        val semantics = StringResources2.stringResource(id = 2132083087)

        // The toggle's selected state follows the captured enabled flag.
        fieldModifier = ToggleModifiers.labeledToggle(
            modifier = fieldModifier,
            isSelected = `$enabled`,
            label = semantics
        )
        // Sets a minimum of 280 dp wide and 56 dp tall on the field.
        fieldModifier = fieldModifier.sizeIn(minWidth = Dp(280.0f), minHeight = Dp(56.0f))

        // selectedColor when enabled, unselectedColor when not.
        val brush = if (`$enabled`) {
            `$colorValues`.selectedColor
        } else {
            `$colorValues`.unselectedColor
        }
        val cursorBrush = SolidColor(value = brush)
        // Positional arguments must stay in TextField's parameter order; the fifth is always false
        // rather than taken from a captured value.
        TextField(
            `$colorValue`,
            `$onColorChange`,
            fieldModifier,
            `$readOnly`,
            false,
            `$textStyle`,
            `$interactionSource`,
            `$shape`,
            `$isError`,
            `$minLines`,
            `$maxLines`,
            `$textColor`,
            keyboardOptions = `$keyboardOptions`,
            cursorBrush = cursorBrush,
            content = ScaffoldSlotRenderer(
                `$colorValue`,
                `$readOnly`,
                `$isError`,
                `$textColor`,
                `$keyboardOptions`,
                `$enabled`,
                `$prefixValue`,
                `$suffixValue`,
                `$suffixColor`,
                `$colorValues`,
                `$errorText`
            )
        )
    }
}
