package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * Makes the last [text] in this builder a link that calls [onClick] when tapped ([onLongClick] is
 * the long press, which a text link does not get).
 */
fun SpannableStringBuilder.linkClicks(text: String, onClick: () -> Unit, onLongClick: () -> Unit) {
    val start = lastIndexOf(text)
    if (start >= 0) setSpan(CallbackClickableSpan(onClick) {}, start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
