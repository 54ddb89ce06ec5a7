/*
 * Builds a family of popover composables that each feed text, colors, sizes and click callbacks
 * through to PopoverButtons. PopoverButtons stacks up to two full-width buttons: a filled one
 * above an outlined one. Each wrapper picks a container (PopoverWithIcon, PopoverWithPlacement or
 * PopoverSurface) and passes the buttons in as its content. Wrappers that take string resource ids
 * resolve them during composition and hand the resulting strings to the text-based overloads.
 * PopoverFromModel reads a PopoverModel and chooses the icon or title path from whether the model
 * has an icon.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * A button is drawn only when its click callback is non-null, and `enabled` applies to both
 * buttons. For example, with onFirstClick null and onSecondClick set, only the outlined button
 * appears, with no spacer above it.
 */
@Composable
fun PopoverButtons(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    firstText: String,
    secondText: String,
    firstSize: ButtonSize,
    secondSize: ButtonSize,
    firstColor: Long,
    secondColor: Long,
    firstTextColor: Long,
    secondTextColor: Long,
    onFirstClick: (() -> Unit)?,
    onSecondClick: (() -> Unit)?
) {
    Column(modifier = modifier) {
        if (onFirstClick != null) {
            ButtonComposable(
                modifier = Modifier.fillMaxWidth().testTag("PopoverFirstButton"),
                enabled = enabled,
                text = firstText,
                style = ButtonStyle.Filled,
                size = firstSize,
                onClick = onFirstClick,
                backgroundColor = firstColor,
                contentColor = firstTextColor
            )
            // The 12dp gap is tied to the first button, not to the second one. When only the first
            // button is shown, the gap still trails below it.
            Spacer(modifier = Modifier.height(12.dp))
        }
        if (onSecondClick != null) {
            // The Betarabia brand tints the outlined button with its theme colors
            val secondButtonColor =
                if (LocalBrand.current == Brand.Betarabia) {
                    blendColors(secondColor, AppTheme.colors.outlinedButtonTint)
                } else {
                    secondColor
                }
            // The content color goes through the same brand check as the background. Other brands
            // get the caller's colors unchanged.
            val secondContentColor =
                if (LocalBrand.current == Brand.Betarabia) {
                    blendColors(secondTextColor, AppTheme.colors.outlinedButtonContentTint)
                } else {
                    secondTextColor
                }

            ButtonComposable(
                modifier = Modifier.fillMaxWidth().testTag("PopoverSecondButton"),
                enabled = enabled,
                text = secondText,
                style = ButtonStyle.Outlined,
                size = secondSize,
                onClick = onSecondClick,
                backgroundColor = secondButtonColor,
                contentColor = secondContentColor
            )
        }
    }
}

/**
 * Wraps PopoverWithIcon. leadingIconText labels the filled button and trailingIconText labels the
 * outlined one. paddingStart and paddingTop are the two button sizes. colorA and colorB are the
 * backgrounds, and colorC and colorD are the text colors. `visible` goes to the container, while
 * `enabled` goes to the buttons.
 */
@Composable
fun PopoverWithContent(
    title: String,
    subtitle: String,
    tag: String,
    description: String = "",
    iconRes: Int,
    iconSize: Float,
    leadingIconText: String,
    trailingIconText: String,
    type: PopoverType?,
    enabled: Boolean = true,
    paddingStart: ButtonSize = ButtonSize.Large,
    paddingTop: ButtonSize = ButtonSize.Large,
    colorA: Long = PopoverDefaults.ButtonColor,
    colorB: Long = PopoverDefaults.ButtonColor,
    colorC: Long = PopoverDefaults.ButtonColor,
    colorD: Long = PopoverDefaults.ButtonColor,
    onPrimaryClick: (() -> Unit)?,
    onSecondaryClick: (() -> Unit)?,
    onDismiss: () -> Unit,
    visible: Boolean
) {
    PopoverWithIcon(
        description = description,
        iconRes = iconRes,
        iconSize = iconSize,
        title = title,
        subtitle = subtitle,
        tag = tag,
        visible = visible,
        type = type,
        onDismiss = onDismiss,
        content = {
            PopoverButtons(
                enabled = enabled,
                firstText = leadingIconText,
                secondText = trailingIconText,
                firstSize = paddingStart,
                secondSize = paddingTop,
                firstColor = colorA,
                secondColor = colorB,
                firstTextColor = colorC,
                secondTextColor = colorD,
                onFirstClick = onPrimaryClick,
                onSecondClick = onSecondaryClick
            )
        }
    )
}

/**
 * Resolves the four resource ids and delegates to PopoverWithText. The default onSecondaryClick is
 * an empty lambda, which PopoverWithText uses as the dismiss callback rather than as a button
 * action.
 */
@Composable
fun PopoverWithResIds(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int,
    @StringRes subtitleRes: Int,
    @StringRes descriptionRes: Int,
    @StringRes tagRes: Int = 2132082905,
    placement: PopoverPlacement = PopoverPlacement.BOTTOM,
    visible: Boolean = true,
    paddingStart: ButtonSize = ButtonSize.Large,
    paddingTop: ButtonSize = ButtonSize.Large,
    colorA: Long = PopoverDefaults.ButtonColor,
    colorB: Long = PopoverDefaults.ButtonColor,
    colorC: Long = PopoverDefaults.ButtonColor,
    colorD: Long = PopoverDefaults.ButtonColor,
    onPrimaryClick: (() -> Unit)?,
    onSecondaryClick: (() -> Unit)? = {}
) {
    // stringResource reads the current configuration's resources, so a changed locale produces
    // recomposed, re-resolved text.
    PopoverWithText(
        modifier = modifier,
        title = stringResource(titleRes),
        subtitle = stringResource(subtitleRes),
        description = stringResource(descriptionRes),
        tag = stringResource(tagRes),
        placement = placement,
        visible = visible,
        paddingStart = paddingStart,
        paddingTop = paddingTop,
        colorA = colorA,
        colorB = colorB,
        colorC = colorC,
        colorD = colorD,
        onPrimaryClick = onPrimaryClick,
        onSecondaryClick = onSecondaryClick
    )
}

/**
 * description becomes the filled button's label. `visible` becomes the buttons' enabled flag.
 */
@Composable
fun PopoverWithText(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    description: String,
    tag: String = stringResource(2132082905),
    placement: PopoverPlacement = PopoverPlacement.BOTTOM,
    visible: Boolean = true,
    paddingStart: ButtonSize = ButtonSize.Large,
    paddingTop: ButtonSize = ButtonSize.Large,
    colorA: Long = PopoverDefaults.ButtonColor,
    colorB: Long = PopoverDefaults.ButtonColor,
    colorC: Long = PopoverDefaults.ButtonColor,
    colorD: Long = PopoverDefaults.ButtonColor,
    onPrimaryClick: (() -> Unit)?,
    onSecondaryClick: (() -> Unit)?
) {
    // onSecondaryClick is forwarded as the dismiss handler, and the outlined button is given a
    // null callback. Because of that, `tag` is passed along as the second label but no outlined
    // button is ever drawn here.
    PopoverWithPlacement(
        modifier = modifier,
        title = title,
        subtitle = subtitle,
        placement = placement,
        onDismiss = onSecondaryClick,
        content = {
            PopoverButtons(
                enabled = visible,
                firstText = description,
                secondText = tag,
                firstSize = paddingStart,
                secondSize = paddingTop,
                firstColor = colorA,
                secondColor = colorB,
                firstTextColor = colorC,
                secondTextColor = colorD,
                onFirstClick = onPrimaryClick,
                onSecondClick = null
            )
        }
    )
}

/**
 * Both the button labels and the callbacks come from the model. A label that is null or empty
 * drops its button by passing a null callback.
 */
@Composable
fun PopoverFromModel(
    modifier: Modifier = Modifier,
    model: PopoverModel,
    onPrimaryClick: () -> Unit,
    onDismiss: () -> Unit,
    onSecondaryClick: () -> Unit
) {
    // These values are copied into locals so the null check below smart-casts iconRes to Int for
    // PopoverWithContent.
    val iconRes = model.iconRes
    val primaryButtonText = model.primaryButtonText
    val secondaryButtonText = model.secondaryButtonText
    // A model with an icon uses the icon container. Otherwise the title-based surface with bottom
    // placement is used.
    if (iconRes != null) {
        // Null title and subtitle become "" because PopoverWithContent takes non-null strings. The
        // icon size is fixed at 64. model.dismissible is passed as `visible`. For example,
        // primaryButtonText "OK" with secondaryButtonText "" shows only the filled "OK" button.
        PopoverWithContent(
            title = model.title ?: "",
            subtitle = model.subtitle ?: "",
            tag = model.tag,
            iconRes = iconRes,
            iconSize = 64f,
            leadingIconText = primaryButtonText ?: "",
            trailingIconText = secondaryButtonText ?: "",
            type = model.type,
            onPrimaryClick = if (!primaryButtonText.isNullOrEmpty()) onPrimaryClick else null,
            onSecondaryClick = if (!secondaryButtonText.isNullOrEmpty()) onSecondaryClick else null,
            onDismiss = onDismiss,
            visible = model.dismissible
        )
    } else {
        // title and subtitle stay nullable here, because PopoverWithTitle accepts null. `enabled`
        // is left at its default of false, and model.dismissible goes to the surface.
        PopoverWithTitle(
            modifier = modifier,
            title = model.title,
            subtitle = model.subtitle,
            description = primaryButtonText ?: "",
            tag = secondaryButtonText ?: "",
            placement = PopoverPlacement.BOTTOM,
            type = model.type,
            onPrimaryClick = if (!primaryButtonText.isNullOrEmpty()) onPrimaryClick else null,
            onSecondaryClick = if (!secondaryButtonText.isNullOrEmpty()) onSecondaryClick else null,
            dismissible = model.dismissible,
            onDismiss = onDismiss
        )
    }
}

/**
 * Hosts the buttons in PopoverSurface, and both buttons can appear when their callbacks are set.
 * `enabled`, which defaults to false, controls the surface. `visible`, which defaults to true, is
 * what enables the buttons. The default labels are resolved from fixed resource ids only when the
 * caller omits them.
 */
@Composable
fun PopoverWithTitle(
    modifier: Modifier = Modifier,
    title: String?,
    subtitle: String? = null,
    description: String = stringResource(2132083767),
    tag: String = stringResource(2132082905),
    placement: PopoverPlacement = PopoverPlacement.BOTTOM,
    type: PopoverType? = PopoverType.Popover,
    enabled: Boolean = false,
    visible: Boolean = true,
    paddingStart: ButtonSize = ButtonSize.Large,
    paddingTop: ButtonSize = ButtonSize.Large,
    colorA: Long = PopoverDefaults.ButtonColor,
    colorB: Long = PopoverDefaults.ButtonColor,
    colorC: Long = PopoverDefaults.ButtonColor,
    colorD: Long = PopoverDefaults.ButtonColor,
    onPrimaryClick: (() -> Unit)?,
    onSecondaryClick: (() -> Unit)? = null,
    dismissible: Boolean = false,
    onDismiss: () -> Unit = {}
) {
    // The trailing lambda is the surface's content, so the buttons render inside whatever layout
    // PopoverSurface gives them.
    PopoverSurface(
        modifier = modifier,
        title = title,
        subtitle = subtitle,
        dismissible = dismissible,
        placement = placement,
        type = type,
        enabled = enabled,
        onDismiss = onDismiss
    ) {
        // Unlike PopoverWithText, a non-null onSecondaryClick here does draw the outlined button.
        PopoverButtons(
            enabled = visible,
            firstText = description,
            secondText = tag,
            firstSize = paddingStart,
            secondSize = paddingTop,
            firstColor = colorA,
            secondColor = colorB,
            firstTextColor = colorC,
            secondTextColor = colorD,
            onFirstClick = onPrimaryClick,
            onSecondClick = onSecondaryClick
        )
    }
}

/**
 * paddingStart and paddingTop are string resource ids for the two button labels, while paddingEnd
 * and paddingBottom are the button sizes. Only paddingStart has no default.
 */
@Composable
fun PopoverWithOptionalText(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int?,
    @StringRes subtitleRes: Int? = null,
    @StringRes paddingStart: Int,
    @StringRes paddingTop: Int = 2132082905,
    placement: PopoverPlacement = PopoverPlacement.BOTTOM,
    type: PopoverType? = PopoverType.Popover,
    enabled: Boolean = true,
    paddingEnd: ButtonSize = ButtonSize.Large,
    paddingBottom: ButtonSize = ButtonSize.Large,
    colorA: Long = PopoverDefaults.ButtonColor,
    colorB: Long = PopoverDefaults.ButtonColor,
    colorC: Long = PopoverDefaults.ButtonColor,
    colorD: Long = PopoverDefaults.ButtonColor,
    onPrimaryClick: (() -> Unit)?,
    onSecondaryClick: (() -> Unit)?,
    onDismiss: () -> Unit = {},
    dismissible: Boolean = false
) {
    // A null id yields a null title or subtitle instead of resolving a resource. That null is
    // passed on to PopoverWithTitle as is.
    val title = if (titleRes != null) stringResource(titleRes) else null
    val subtitle = if (subtitleRes != null) stringResource(subtitleRes) else null
    // Both button labels are always resolved, even when the matching callback is null and the
    // button will not be drawn.
    val description = stringResource(paddingStart)
    val tag = stringResource(paddingTop)
    // This overload's `enabled` is passed as PopoverWithTitle's `visible`, so it enables the
    // buttons. The surface's own `enabled` stays at its default of false.
    PopoverWithTitle(
        modifier = modifier,
        title = title,
        subtitle = subtitle,
        description = description,
        tag = tag,
        placement = placement,
        type = type,
        visible = enabled,
        paddingStart = paddingEnd,
        paddingTop = paddingBottom,
        colorA = colorA,
        colorB = colorB,
        colorC = colorC,
        colorD = colorD,
        onPrimaryClick = onPrimaryClick,
        onSecondaryClick = onSecondaryClick,
        dismissible = dismissible,
        onDismiss = onDismiss
    )
}
