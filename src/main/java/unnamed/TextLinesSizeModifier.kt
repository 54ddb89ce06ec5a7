/*
 * Turns minimum and maximum line counts into a height range using the current density, font
 * resolver and layout direction. The style is merged for the direction and its typeface resolved,
 * then a sample is measured at one and at two lines. The difference between those two heights
 * gives the height of one line. Each step is remembered and reruns only when its keys change.
 */
package unnamed

import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp

class TextLinesSizeModifier(
    private val minLines: Int,
    private val maxLines: Int,
    private val text: TextStyle
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        checkMinMaxLines(minLines, maxLines)
        // The default range of 1 to Int.MAX_VALUE sets no limit, so nothing is measured and the
        // plain Modifier is returned.
        if (minLines == 1 && maxLines == Int.MAX_VALUE) {
            return Modifier
        }
        val density = LocalDensity.current
        val fontResolver = LocalFontFamilyResolver.current
        val layoutDirection = LocalLayoutDirection.current

        val mergedStyle = remember(text, layoutDirection) {
            ViewAndStyleUtils.mergeTextStyle(text, layoutDirection)
        }
        // typeface.value is used as a key for both measurements below, so they recompute when the
        // resolved font changes.
        val typeface = remember(fontResolver, mergedStyle) {
            fontResolver.resolve(
                fontFamily = mergedStyle.fontFamily,
                fontWeight = mergedStyle.fontWeight ?: FontWeight.Normal,
                fontStyle = mergedStyle.fontStyle ?: FontStyle.Normal,
                fontSynthesis = mergedStyle.fontSynthesis ?: FontSynthesis.All
            )
        }

        val oneLine = remember (
            typeface.value,
            density,
            fontResolver,
            text,
            layoutDirection) {
            TextMeasureHelper.measureHeight(
                style = mergedStyle,
                density = density,
                fontFamilyResolver = fontResolver,
                text = TextMeasureHelper.SAMPLE,
                lines = 1
            )
        }
        val twoLines = remember(
            typeface.value,
            density,
            fontResolver,
            text,
            layoutDirection) {
            TextMeasureHelper.measureHeight(
                style = mergedStyle,
                density = density,
                fontFamilyResolver = fontResolver,
                text = "${TextMeasureHelper.SAMPLE}\n${TextMeasureHelper.SAMPLE}",
                lines = 2
            )
        }
        // For example, if one line measures 20 px and two lines measure 36 px, each line adds 16
        // px, and minLines 3 then needs 2 * 16 + 20 = 52 px.
        val heightOfLine = twoLines - oneLine
        val minLinesHeight = if (minLines == 1) null else
            (minLines - 1) * heightOfLine + oneLine
        val maxLinesHeight = if (maxLines == Int.MAX_VALUE) null else
            (maxLines - 1) * heightOfLine + oneLine

        // A bound left null becomes Dp.Unspecified, so only the limits that were set apply, and
        // pixels convert with the same density used to measure.
        return Modifier.heightIn(
            min = minLinesHeight?.let { value -> with(density) { value.toDp() } } ?: Dp.Unspecified,
            max = maxLinesHeight?.let { value -> with(density) { value.toDp() } } ?: Dp.Unspecified
        )
    }
}
