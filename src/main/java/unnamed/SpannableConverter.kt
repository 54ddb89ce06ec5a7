/*
 * Converts a SpannableString into an hp by copying its text, then letting each SpanApplier entry
 * replay its spans onto a builder.
 */
package unnamed

import android.text.SpannableString
import android.text.style.CharacterStyle

object SpannableConverter {

    @JvmStatic
    fun fromSpannable(spannable: SpannableString, fgColor: Long): hp {
        val builder = hp.b(spannable.toString())
        val defaultStyle = LongWrapper(fgColor)

        // Each applier scans the whole text for its own span class, so spans are applied one
        // applier at a time. fgColor, wrapped once, is the default style passed to each.
        SpanApplier.entries.forEach { applier ->
            spannable.getSpans(0, spannable.length, applier.spanClass())
                .forEach { span ->
                    applier.applySpan(
                        span as CharacterStyle,
                        spannable.getSpanStart(span),
                        spannable.getSpanEnd(span),
                        builder,
                        defaultStyle
                    )
                }
        }

        return builder.i()
    }
}
