/*
 * Keeps a default text style in the composition and offers two text composables that read it.
 * renderWithProvider layers a style over the current default for its content. renderLabeledButton
 * draws a plain String and renderMapButton draws an AnnotatedString with inline content. Both take
 * the local default as their style, and explicit parameters override it.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.material3.LocalContentColor
import androidx.compose.ui.unit.TextUnit

object ProviderComposables {
    /**
     * As a static local, providing a new value recomposes the whole provided subtree rather than
     * tracking individual reads. With no provider above, the value comes from
     * DefaultProviderFactory.
     */
    val defaultProvider: ProvidableCompositionLocal<TextStyle> =
        staticCompositionLocalOf(DefaultProviderFactory)

    /**
     * Supplies the fallback style when no renderWithProvider encloses the caller.
     */
    object DefaultProviderFactory : () -> TextStyle {
        public override fun invoke(): TextStyle = TextStyleDefaults.defaultTextStyle
    }

    @Composable
    fun renderWithProvider(
        style: TextStyle,
        content: @Composable () -> Unit
    ) {
        // Merging onto the current value lets nested calls accumulate. If an outer call sets
        // fontSize 14sp and an inner one sets only colour, the content gets both.
        CompositionLocalProvider(
            defaultProvider provides
                    defaultProvider.current.merge(style),
            content = content
        )
    }

    /**
     * Draws a String through BasicText with no click handling of its own. Unspecified size,
     * spacing and line height leave the style's own values in place.
     */
    @Composable
    fun renderLabeledButton(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        textAlign: TextAlign? = null,
        lineHeight: TextUnit = TextUnit.Unspecified,
        overflow: TextOverflow = TextOverflow.Clip,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1,
        onTextLayout: ((TextLayoutResult) -> Unit)? = null,
        style: TextStyle = defaultProvider.current
    ) {
        // A null textAlign becomes Unspecified, so the style's alignment stays. For example, a
        // centred style with textAlign null still renders centred.
        BasicText(
            text = text,
            modifier = modifier,
            // An unspecified colour falls back to the style's colour, then to the default content colour
            style = style.merge(
                color = if (color != Color.Unspecified) color
                else if (style.color != Color.Unspecified) style.color
                else LocalContentColor.current,
                fontSize = fontSize,
                letterSpacing = letterSpacing,
                textAlign = textAlign ?: TextAlign.Unspecified,
                lineHeight = lineHeight
            ),
            onTextLayout = onTextLayout,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            minLines = minLines,
        )
    }

    /**
     * Works like renderLabeledButton but for AnnotatedString and inline content. Its layout
     * callback defaults to IgnoreResultLambda instead of null.
     */
    @Composable
    fun renderMapButton(
        text: AnnotatedString,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        textAlign: TextAlign? = null,
        lineHeight: TextUnit = TextUnit.Unspecified,
        overflow: TextOverflow = TextOverflow.Clip,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1,
        inlineContent: Map<String, InlineTextContent> = emptyMap(),
        onTextLayout: ((TextLayoutResult) -> Unit)? = IgnoreResultLambda,
        style: TextStyle = defaultProvider.current
    ) {
        // inlineContent maps ids to composables for the placeholders the annotated text marks. The
        // default empty map substitutes nothing.
        BasicText(
            text = text,
            modifier = modifier,
            // An unspecified colour falls back to the style's colour, then to the default content colour
            style = style.merge(
                color = if (color != Color.Unspecified) color
                else if (style.color != Color.Unspecified) style.color
                else LocalContentColor.current,
                fontSize = fontSize,
                letterSpacing = letterSpacing,
                textAlign = textAlign ?: TextAlign.Unspecified,
                lineHeight = lineHeight
            ),
            onTextLayout = onTextLayout,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            minLines = minLines,
            inlineContent = inlineContent,
        )
    }
}
