package tl

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

/** Styles parts of a text: [setBold] sets the first place a part stands in bold. */
class StyledTextBuilder(private val text: SpannableString) {
    fun setBold(part: String) {
        val start = text.indexOf(part)
        if (start >= 0 && part.isNotEmpty()) {
            text.setSpan(StyleSpan(Typeface.BOLD), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

/** [text] with the styles [block] sets. */
fun buildStyledText(text: String, block: StyledTextBuilder.() -> Unit): CharSequence =
    SpannableString(text).also { StyledTextBuilder(it).block() }
