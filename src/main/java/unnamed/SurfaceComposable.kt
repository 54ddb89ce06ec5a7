/*
 * Renders SurfaceLayout with a composable lambda that draws SurfaceRenderer for the shadow color.
 * It then attaches a SurfaceRestart holding the colors and size it actually used.
 */
package unnamed

import androidx.compose.ui.Modifier

internal fun Surface(
    modifier: Modifier,
    shadowColor: Long,
    primaryColor: Long,
    secondaryColor: Long,
    size: SurfaceSize,
    composer: Composer,
    changed: Int
) {
    val restartComposer = composer.startRestartGroup(714995648)
    // The constant sets every masked bit of 74898 (0x12492) except 16 and 2. Equality therefore
    // needs bit 16, which is set when shadowColor reports unchanged, and bit 2 from changed, with
    // bit 1 clear.
    val dirty = changed or (if (restartComposer.changedLong(shadowColor)) 32 else 16) or 0x36d80
    var usedPrimaryColor = primaryColor
    var usedSecondaryColor = secondaryColor
    val usedSize: SurfaceSize
    if (restartComposer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
        // When the body runs, both colors and the size are replaced by fixed values.
        usedPrimaryColor = Color2.defaultColor
        usedSize = SurfaceSize.Large
        SurfaceLayout.render(
            modifier,
            usedPrimaryColor,
            ComposableLambdas.composableLambda(-1607509129, SurfaceRenderer(shadowColor, usedPrimaryColor), restartComposer),
            restartComposer,
            438
        )
        usedSecondaryColor = usedPrimaryColor
    } else {
        restartComposer.skipToGroupEnd()
        usedSize = size
    }
    restartComposer.endRestartGroup()?.block =
        SurfaceRestart(modifier, shadowColor, usedPrimaryColor, usedSecondaryColor, usedSize, changed)
}
