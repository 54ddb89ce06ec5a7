/*
 * Captures six values and, when invoked, forwards them with the host composer to
 * androidx.compose.animation.d.b.
 */
package unnamed

class ComposeContentLambda5(
    @JvmField val animatedContent: StateHolder<Boolean>,
    @JvmField val modifier: androidx.compose.ui.Modifier,
    @JvmField val painter: ColorScheme2,
    @JvmField val is24TimeFormat: HideTheme,
    @JvmField val timeText: String,
    @JvmField val buttonShape: ColorPalette,
    changed: Int
) : (ViewStateHost, Int) -> Unit {
    override operator fun invoke(composer: ViewStateHost, flags: Int) {
        // The flag passed on comes only from the fixed constant through MortonCode.spreadBits, so
        // it is the same on every call whatever flags or changed were.
        val changedFlag: Int = MortonCode.spreadBits(200065)
        androidx.compose.animation.d.b(
            animatedContent,
            modifier,
            painter,
            is24TimeFormat,
            timeText,
            buttonShape,
            composer,
            changedFlag
        )
    }
}
