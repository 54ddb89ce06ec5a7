/*
 * Converts an HTML string into a Compose AnnotatedString. htmlToAnnotated prepends a marker tag
 * and parses with Html.fromHtml in compact mode. When contentHandlerTagHandler sees that tag open,
 * it replaces the XML reader's content handler with a ReplacementContentHandler wrapping the
 * original handler and the output Editable. The parsed text is copied into a builder, then each
 * span is mapped by type onto the same range as a paragraph style, span style, string annotation,
 * bullet or link.
 */
package unnamed

import android.graphics.Typeface
import android.text.Editable
import android.text.Html
import android.text.Layout
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.TypefaceSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.em
import org.xml.sax.XMLReader
import android.text.style.BulletSpan

// Swaps in ReplacementContentHandler when the marker tag that htmlToAnnotated prepends is opened.
internal val contentHandlerTagHandler: Html.TagHandler = object : Html.TagHandler {
    override fun handleTag(opening: Boolean, tag: String?, output: Editable?, xmlReader: XMLReader?) {
        // Without a reader or an output there is nothing to swap or wrap, so the tag is ignored.
        if (xmlReader == null || output == null) return
        // Only the opening of the marker swaps handlers; since the marker leads the input, this
        // happens before any content is parsed. Each further marker in the input would wrap the
        // current handler again.
        if (opening && tag == "ContentHandlerReplacementTag") {
            val originalContentHandler = xmlReader.contentHandler
            xmlReader.contentHandler = ReplacementContentHandler(
                originalContentHandler,
                output
            )
        }
    }
}

/**
 * The self-closing marker makes the tag handler run once before the content; linkFactory styles
 * every URL link and may be null.
 */
fun String.htmlToAnnotated(linkFactory: TextLinkStyles? = null): AnnotatedString = Html.fromHtml(
    "<ContentHandlerReplacementTag />$this",
    Html.FROM_HTML_MODE_COMPACT,
    null,
    contentHandlerTagHandler
).let { text ->
    AnnotatedString.Builder(text.length)
        .also { builder ->
            builder.append(text)

            // After the append the builder length equals the text length, so this fetches spans of
            // every type over the whole text.
            text.getSpans(0, builder.length, Any::class.java).forEach { span ->
                val range = TextRange(text.getSpanStart(span), text.getSpanEnd(span))
                val spanStart = range.start
                val spanEnd = range.end

                // Span types without a branch here are skipped and leave their range unstyled.
                when (span) {
                    // Absolute sizes are not converted
                    is AbsoluteSizeSpan -> Unit
                    is AlignmentSpan -> builder.addStyle(
                        ParagraphStyle(
                            textAlign = when (span.alignment) {
                                // Normal and opposite map to Start and End, which follow text
                                // direction rather than left and right; any other value gives
                                // Unspecified.
                                Layout.Alignment.ALIGN_NORMAL -> TextAlign.Start
                                Layout.Alignment.ALIGN_CENTER -> TextAlign.Center
                                Layout.Alignment.ALIGN_OPPOSITE -> TextAlign.End
                                else -> TextAlign.Unspecified
                            }
                        ),
                        spanStart,
                        spanEnd
                    )
                    is CustomSpan -> builder.addStringAnnotation(span.tag, span.value, spanStart, spanEnd)
                    is BackgroundColorSpan -> builder.addStyle(SpanStyle(background = Color(span.backgroundColor)), spanStart, spanEnd)
                    is BulletSpan -> {
                        // Indent grows linearly with nesting: an indentLevel of 2 gives twice
                        // defaultSize.
                        val indent = with(NotificationItemSpacingValues) {
                            defaultSize * span.indentLevel
                        }

                        // The same value for first and following lines indents every line of the
                        // item equally.
                        builder.addStyle(ParagraphStyle(textIndent = TextIndent(indent, indent)), spanStart, spanEnd)
                        builder.addBullet(span.bullet, spanStart, spanEnd)
                    }
                    is ForegroundColorSpan -> builder.addStyle(SpanStyle(color = Color(span.foregroundColor)), spanStart, spanEnd)
                    is RelativeSizeSpan -> builder.addStyle(SpanStyle(fontSize = span.sizeChange.em), spanStart, spanEnd)
                    is StrikethroughSpan -> builder.addStyle(SpanStyle(textDecoration = TextDecoration.LineThrough), spanStart, spanEnd)
                    is StyleSpan -> when (span.style) {
                        // Only bold, italic and bold-italic map to a style; any other style, such
                        // as NORMAL, yields null and adds nothing.
                        Typeface.BOLD -> SpanStyle(fontWeight = FontWeight.Bold)
                        Typeface.ITALIC -> SpanStyle(fontStyle = FontStyle.Italic)
                        Typeface.BOLD_ITALIC -> SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic)
                        else -> null
                    }?.let { builder.addStyle(it, spanStart, spanEnd) }
                    is SubscriptSpan -> builder.addStyle(SpanStyle(baselineShift = BaselineShift.Subscript), spanStart, spanEnd)
                    is SuperscriptSpan -> builder.addStyle(SpanStyle(baselineShift = BaselineShift.Superscript), spanStart, spanEnd)
                    is TypefaceSpan -> {
                        // Generic family names map straight to Compose families; other non-empty
                        // names are resolved through Typeface.create and kept only if the result
                        // differs from the default typeface, so unknown names give a null family.
                        val fontFamily = when (span.family) {
                            FontFamily.Cursive.name -> FontFamily.Cursive
                            FontFamily.Monospace.name -> FontFamily.Monospace
                            FontFamily.SansSerif.name -> FontFamily.SansSerif
                            FontFamily.Serif.name -> FontFamily.Serif
                            else -> span.family
                                ?.takeIf(String::isNotEmpty)
                                ?.let { familyName ->
                                    Typeface.create(familyName, Typeface.NORMAL)
                                        .takeIf { it != Typeface.DEFAULT && it != Typeface.create(Typeface.DEFAULT, Typeface.NORMAL) }
                                }
                                ?.let { FontFamily(it) }
                        }

                        // A null fontFamily leaves the family unspecified, so the text keeps its
                        // inherited family.
                        builder.addStyle(SpanStyle(fontFamily = fontFamily), spanStart, spanEnd)
                    }
                    is UnderlineSpan -> builder.addStyle(SpanStyle(textDecoration = TextDecoration.Underline), spanStart, spanEnd)
                    is URLSpan -> span.url?.let { url ->
                        val annotation = LinkAnnotation.Url(url, linkFactory)
                        // Spans with a null URL add no link.
                        builder.addLink(annotation, spanStart, spanEnd)
                    }
                }
            }
        }
        .toAnnotatedString()
}
