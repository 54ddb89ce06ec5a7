/*
 * Composable body for a field with a dropdown menu. The field's text is the localized result of
 * mapping the cached value through trailingIcon, or of the description key when nothing maps. The
 * label comes from details or contentDescription, and the theme supplies the colors. A Failure
 * action text adds a border. The same showColorPick state feeds the expand arrow, the dismiss
 * action and the menu's open flag. The menu lists suggestedColors through leadingIcon and can
 * write back into cachedHex.
 */
package unnamed

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.layout.fillMaxWidth

class ComposableContent(
    val actionText: LoadResult,
    val border: dq8,
    val cachedHex: Ref.ObjectRef<Any?>,
    val description: String,
    val details: String,
    val contentDescription: String,
    val enabled: Boolean,
    val isError: Boolean,
    val isLoading: Boolean,
    val trailingIcon: Function3<Any?, tw1, Int, Any?>,
    val showColorPick: qu6<Boolean>,
    val suggestedColors: List<*>,
    val leadingIcon: Function3<Any?, tw1, Int, Any?>,
    val value: String,
) : Function3<rt3, tw1, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: rt3, composer: tw1, changed: Int) {
        // When no bit under mask 6 is set, 4 or 2 is added depending on what K (bit 8 clear) or x
        // (bit 8 set) returns for scope. For example, changed = 0 with K returning true gives
        // flags = 4.
        val flags = if ((changed and 6) == 0) {
            changed or (if (if ((changed and 8) == 0) composer.K(scope) else composer.x(scope)) 4 else 2)
        } else {
            changed
        }
        // n gets bit 1 of flags and a Boolean that is false only when flags & 0x13 equals 18. When
        // n returns false, nothing below is built and only D is called.
        if (composer.n(flags and 1, (flags and 0x13) != 18)) {
            val base = Modifier
            val fullWidth = base.fillMaxWidth(1.0f)
            val shape = border
            val borderModifier: Modifier
            // Only a LoadResult.Failure action text gets the modifier that ix0.a builds from width
            // 1.0f, the theme border color and the shape. Any other result keeps the bare
            // Modifier.
            if (actionText is LoadResult.Failure) {
                composer.L(427225814)
                AppTheme.dimensions(composer)
                borderModifier = ix0.a(1.0f, AppTheme.colors(composer).border, shape, base)
                composer.E()
            } else {
                composer.L(427235075)
                composer.E()
                borderModifier = base
            }
            // The full-width modifier is chained with the border modifier through p and passed to
            // scope.d. The result is the modifier handed to xy9.b.
            val anchorModifier = scope.d(fullWidth.p(borderModifier))
            val hexRef = cachedHex
            val cached = hexRef.element
            val mapper = trailingIcon
            var label: qu1? = null
            val mapped: String?
            if (cached == null) {
                composer.L(359560433)
                composer.E()
                mapped = null
            } else {
                composer.L(359560434)
                mapped = mapper.invoke(cached, composer, 0) as String?
                composer.E()
            }
            val descriptionKey = description
            val text = Localization.text(mapped ?: descriptionKey, arrayOf<Any>(), composer, 0)
            val detailsText = details
            // The details label is used only when details is not blank and description is
            // non-empty. Otherwise a non-blank contentDescription supplies the label, and when
            // neither applies the label stays null.
            if (!detailsText.isBlank() && descriptionKey.length > 0) {
                composer.L(359900163)
                label = ru1.b(1236022604, DetailsLabel(detailsText, 0), composer)
                composer.E()
            } else {
                composer.L(360263359)
                val descriptionText = contentDescription
                if (descriptionText.isBlank()) {
                    composer.L(360307875)
                } else {
                    composer.L(360389405)
                    label = ru1.b(1536313279, DescriptionLabel(descriptionText), composer)
                }
                composer.E()
                composer.E()
            }
            // The 26 colors given to ex9.c come from the theme in a fixed order, with
            // Palette.indicator in four slots. The arguments are positional, so reordering these
            // lines moves colors into other slots.
            val focusedTextColor = AppTheme.colors(composer).textPrimary
            val unfocusedTextColor = AppTheme.colors(composer).textPrimary
            val disabledTextColor = AppTheme.colors(composer).textSecondary
            val errorTextColor = AppTheme.colors(composer).textTertiary
            val focusedContainerColor = AppTheme.colors(composer).surface
            val unfocusedContainerColor = AppTheme.colors(composer).surface
            val disabledContainerColor = AppTheme.colors(composer).surfaceDisabled
            val errorContainerColor = AppTheme.colors(composer).surface
            val cursorColor = AppTheme.colors(composer).accent
            val errorCursorColor = AppTheme.colors(composer).accent
            val indicator = Palette.indicator
            val fieldColors = ex9.c(
                focusedTextColor, unfocusedTextColor, disabledTextColor, errorTextColor,
                focusedContainerColor, unfocusedContainerColor, disabledContainerColor, errorContainerColor,
                cursorColor, errorCursorColor, indicator, indicator, indicator, indicator,
                AppTheme.colors(composer).icon, AppTheme.colors(composer).icon,
                AppTheme.colors(composer).textSecondary, AppTheme.colors(composer).textTertiary,
                AppTheme.colors(composer).textPrimary, AppTheme.colors(composer).textPrimary,
                AppTheme.colors(composer).textSecondary, AppTheme.colors(composer).textPrimary,
                AppTheme.colors(composer).textTertiary, AppTheme.colors(composer).textTertiary,
                AppTheme.colors(composer).textTertiary, AppTheme.colors(composer).textTertiary,
                composer, 8355840, 4080
            )
            // The value from v is reused unless it is the tw1.a.a marker. In that case a new
            // NoOpValueChange is created and passed to o.
            var valueChange = composer.v()
            val empty = tw1.a.a
            if (valueChange === empty) {
                valueChange = NoOpValueChange()
                composer.o(valueChange)
            }
            val onValueChange = valueChange as Function1<String, Unit>
            val placeholder = ru1.b(69780694, DetailsPlaceholder(detailsText), composer)
            val expanded = showColorPick
            // ExpandArrow reads the same showColorPick state whose value opens the menu below.
            val arrow = ru1.b(-1482220140, ExpandArrow(expanded), composer)
            xy9.b(
                text, onValueChange, anchorModifier, enabled, isError, null, label, placeholder, arrow, isLoading,
                null, null, null, 0, 0, shape, fieldColors, composer, 817889328, 2088224
            )
            val menuModifier = base.fillMaxWidth(1.0f)
            val isExpanded = expanded.value
            val menuBackground = AppTheme.colors(composer).menuBackground
            // The dismiss action follows the same pattern as the value-change function. A
            // CollapseMenuAction over showColorPick is created only when v yields the marker.
            var dismiss = composer.v()
            if (dismiss === empty) {
                dismiss = CollapseMenuAction(expanded, 0)
                composer.o(dismiss)
            }
            // The last flags argument moves this lambda's flags up three bits into mask 0x70 and
            // sets bits 2 and 4. For flags = 4 that gives 6 or 32 = 38.
            scope.a(
                isExpanded, dismiss as Function0<Unit>, menuModifier, null, false, null, menuBackground, 0.0f,
                ru1.b(915700953, MenuItemsContent(suggestedColors, mapper, hexRef, leadingIcon, value, expanded), composer),
                composer, 432, 6 or ((flags shl 3) and 0x70), 952
            )
        } else {
            composer.D()
        }
    }
}
