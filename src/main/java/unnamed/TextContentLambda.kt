/*
 * Composable lambda that replays TextComposables.text with every stored text argument. The
 * composer comes from the caller, while the change flags come from the stored values, passed
 * through ChangedFlagsCalculator.updateChangedFlags.
 */
package unnamed

import androidx.compose.ui.Modifier

internal class TextContentLambda(
    val text: String,
    val modifier: Modifier,
    val color: Long,
    val backgroundColor: Long,
    val contentColor: Long,
    val style: TextStyle,
    val letterSpacing: Long,
    val maxLines: Int,
    val softWrap: Boolean,
    val overflow: Int,
    val minLines: Int,
    val onTextLayout: (TextLayoutResult) -> Unit,
    val fontFamily: TextStyle2,
    val changedFlags: Int,
    val changedFlags2: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // this.changedFlags is the stored field, not the invoke parameter of the same name, and
        // gets bit 1 forced on before updating; defaultFlags is passed as stored.
        val changed2 = ChangedFlagsCalculator.updateChangedFlags(this.changedFlags or 1)
        val changed3 = ChangedFlagsCalculator.updateChangedFlags(changedFlags2)

        TextComposables.text(
            text, modifier, color, backgroundColor, contentColor, style,
            letterSpacing, maxLines, softWrap, overflow, minLines,
            onTextLayout, fontFamily, composer, changed2, changed3, this.defaultFlags
        )
    }
}
