/*
 * Copies the text of a Spanned into an AnnotatedString and turns the span types it knows into
 * Compose styles over the same ranges. Links also get a "URL" string annotation, which tap
 * handlers can look up by that tag.
 */
package unnamed

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/**
 * The text with its bold, italic and underline spans as Compose styles; links are drawn
 * underlined in [linkColor] and keep their address as a "URL" annotation.
 */
fun Spanned.toAnnotatedString(linkColor: Color): AnnotatedString = AnnotatedString.Builder(toString()).apply {
    // Every span over the whole text is visited, whatever its type. Types the when below doesn't
    // name are dropped.
    getSpans(0, length, Any::class.java).forEach { span ->
        val start = getSpanStart(span)
        val end = getSpanEnd(span)
        when (span) {
            is StyleSpan -> when (span.style) {
                Typeface.BOLD -> SpanStyle(fontWeight = FontWeight.Bold)
                Typeface.ITALIC -> SpanStyle(fontStyle = FontStyle.Italic)
                Typeface.BOLD_ITALIC -> SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic)
                else -> null
            }?.let { addStyle(it, start, end) }
            is UnderlineSpan -> addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
            is URLSpan -> {
                addStyle(SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline), start, end)
                // The annotation keeps the link's address over the link's range.
                addStringAnnotation("URL", span.url, start, end)
            }
        }
    }
}.toAnnotatedString()
