package unnamed

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint

/** Texts with tappable parts, as the credentials screen builds its terms line. */
object LinkTextBuilder {

    /** [text] with the spans [spans] sets on it. */
    @JvmStatic
    fun build(text: String, spans: (SpannableStringBuilder) -> Any?): SpannableStringBuilder =
        SpannableStringBuilder(text).also { spans(it) }

    /** Makes the first [part] of [builder] tappable: [onClick] on tap, [style] draws it. */
    @JvmStatic
    fun apply(builder: SpannableStringBuilder, part: String, style: (TextPaint) -> Unit, onClick: () -> Unit) =
        builder.addClickablePart(part, onClick, style)

    /** [text] followed by the link's text, which carries the link. */
    @JvmStatic
    fun build(text: String, link: LinkSpan): CharSequence {
        val result = SpannableString("$text ${link.text}")
        result.setSpan(link, result.length - link.text.length, result.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return result
    }
}
