package unnamed

import android.text.SpannableStringBuilder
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
}
