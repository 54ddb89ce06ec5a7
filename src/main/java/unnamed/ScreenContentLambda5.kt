package unnamed

import androidx.compose.ui.Modifier

internal class ScreenContentLambda5(
    val onClick: () -> Unit,
    val modifier: Modifier,
    val options: ScreenOptions,
    val colors: ColorPalette,
    val shape: ContentShape,
    val typography: TypographyHolder,
    val contentConfig: ContentConfig,
    changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The flags are a fixed constant, not the stored or incoming ones. options is passed
        // on.
        val changed = ChangedFlagsCalculator.updateChangedFlags(805306369)
        ScreenComposables.screenContent(onClick, modifier, options, colors, shape, typography, contentConfig, composer, changed)
    }
}
