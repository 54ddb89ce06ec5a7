/*
 * Two composable button entry points are defined here. ButtonContentWithResId turns a string
 * resource into text and picks a brand-dependent border default, then calls ButtonContent.
 * ButtonContent fills in theme colors when none are given and passes every argument on to
 * AppButton. Both read the current brand from a composition local, so the same call can render
 * differently under different brand themes.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Explicit colors always override the brand colors. containerColor and contentColor are passed on
 * separately, so AppButton receives both the per-call colors and the color set.
 */
@Composable
fun ButtonContent(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String,
    iconResId: Int = -1,
    style: ButtonStyle2 = ButtonStyle2.Filled,
    textStyle: ButtonTextStyle? = null,
    iconSpacing: ButtonIconSpacing? = null,
    size: ButtonSize = ButtonSize.Large,
    iconPosition: ButtonIconPosition = ButtonIconPosition.None,
    interaction: ButtonInteraction = ButtonStyleDefaults.LargePadding,
    onClick: () -> Unit,
    hasBorder: Boolean = false,
    containerColor: Long = ColorDefaults.Unspecified,
    contentColor: Long = ColorDefaults.Unspecified,
    isLoading: Boolean = false,
    colors: ButtonColorSet? = null
) {
    // Without explicit colors, the current brand decides which theme colors are used.
    val resolvedColors = colors ?: when (BrandThemes.localBrand.current) {
        // Only Empire has its own color set, and every other brand value falls through to the
        // default set.
        Brand.Empire -> LocalsAccessor.localViewConfiguration.empireButtonColors
        else -> {
            LocalsAccessor.localViewConfiguration.defaultButtonColors
        }
    }

    // Every parameter is passed through unchanged except colors, which is replaced by the resolved
    // set.
    AppButton(
        modifier = modifier,
        enabled = enabled,
        text = text,
        iconResId = iconResId,
        style = style,
        size = size,
        textStyle = textStyle,
        iconSpacing = iconSpacing,
        iconPosition = iconPosition,
        interaction = interaction,
        onClick = onClick,
        hasBorder = hasBorder,
        containerColor = containerColor,
        contentColor = contentColor,
        isLoading = isLoading,
        colors = resolvedColors
    )
}

/**
 * Default values are evaluated at each call during composition, so hasBorder follows the brand in
 * effect where the button is placed.
 */
@Composable
fun ButtonContentWithResId(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textResId: Int,
    iconResId: Int = -1,
    style: ButtonStyle2 = ButtonStyle2.Filled,
    textStyle: ButtonTextStyle? = null,
    iconSpacing: ButtonIconSpacing? = null,
    size: ButtonSize = ButtonSize.Large,
    iconPosition: ButtonIconPosition = ButtonIconPosition.None,
    onClick: () -> Unit,
    // The border is shown by default on every brand except Empire.
    hasBorder: Boolean = when (BrandThemes.localBrand.current) {
        Brand.Empire -> false
        else -> true
    },
    containerColor: Long = ColorDefaults.Unspecified,
    contentColor: Long = ColorDefaults.Unspecified
) {
    // interaction, isLoading and colors are not passed. They therefore take ButtonContent's
    // defaults: LargePadding, not loading, and brand-resolved colors.
    ButtonContent(
        modifier = modifier,
        enabled = enabled,
        text = stringResource(id = textResId),
        iconResId = iconResId,
        style = style,
        textStyle = textStyle,
        iconSpacing = iconSpacing,
        size = size,
        iconPosition = iconPosition,
        onClick = onClick,
        hasBorder = hasBorder,
        containerColor = containerColor,
        contentColor = contentColor
    )

}
