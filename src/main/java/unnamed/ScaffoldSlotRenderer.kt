/*
 * Renders a slot scaffold around given content, passing the bonus state's header title plus the
 * stored flags, colors, text style and content lambdas to SlotScaffold.render. Each call reads
 * bits of changed to decide whether the content needs checking and whether rendering can be
 * skipped; skipping calls composer.D() instead.
 */
package unnamed

internal class ScaffoldSlotRenderer(
    private val viewState: BonusInfo,
    private val isExpanded: Boolean,
    private val isDismissible: Boolean,
    private val modifier: SlotOptions,
    private val shape: ContentSource2,
    private val isSelected: Boolean,
    private val leadingContent: (tw1, Int) -> Unit,
    private val trailingContent: (tw1, Int) -> Unit,
    private val bottomContent: (tw1, Int) -> Unit,
    private val colors: SlotColors,
    private val textStyle: SlotTextStyle
) : Function3<(tw1, Int) -> Unit, tw1, Int, Unit> {
    override fun invoke(
        content: (tw1, Int) -> Unit,
        composer: tw1,
        changed: Int
    ) {
        var changedFlags = changed
        // Records whether the content changed; skips rendering when nothing did.
        if ((changedFlags and 6) == 0) {
            // When the low two bits are unset, the result of composer.x(content) sets 4 when true
            // and 2 when false, merged with the incoming flags.
            changedFlags = composer.x(content).let { if (it) 4 else 2 } or changedFlags
        }
        // Rendering is skipped only when the masked flags equal 18 and composer.h() returns true;
        // with flags 4, 4 and 19 is 4, not 18, so render runs.
        if ((changedFlags and 19) != 18 || !composer.h()) {
            val title = viewState.header.title
            // The last argument shifts the flags left by three and keeps the bits of 112, so a
            // content flag of 4 becomes 32.
            SlotScaffold.render(
                title,
                content,
                isExpanded,
                isDismissible,
                modifier,
                shape,
                isSelected,
                leadingContent,
                trailingContent,
                null,
                null,
                bottomContent,
                colors,
                null,
                ru1.b(
                    255570733,
                    ScaffoldSlotContent(isExpanded, isSelected, shape, colors, textStyle),
                    composer
                ),
                composer,
                (changedFlags shl 3) and 112
            )
        } else {
            composer.D()
        }
    }
}
