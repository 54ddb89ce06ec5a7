/*
 * A restart lambda that calls ListContent.render again with the captured arguments and the given
 * composer.
 */
package unnamed

class ContentLambda3(
    val config: ContentSpec.Config,
    val modifier: androidx.compose.ui.Modifier,
    val stateHolder: SchedulerState,
    val shape: ButtonInteraction,
    val textStyle: Arrangement.Vertical,
    val colors: Arrangement.Horizontal,
    val interactionSource: ShapeHolder,
    val enabled: Boolean,
    val scrollState: ScrollSource,
    val onChange: (PageObserver) -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // The changed value passed in is ignored. The stored changed flags get their lowest bit
        // set before both flag sets go through MortonCode.spreadBits.
        ListContent.render(config, modifier, stateHolder, shape, textStyle, colors, interactionSource, enabled, scrollState, onChange, composer, MortonCode.spreadBits(changedFlags or 0x1), MortonCode.spreadBits(defaultFlags))
    }
}
