package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import java.math.BigDecimal

/**
 * What [BalanceSummary] shows: an optional title, the incoming and outgoing amounts (drawn only
 * with a [currency]) and an optional HTML description.
 */
data class BalanceSummaryState(
    val title: String? = null,
    val compact: Boolean = false,
    val currency: Currency? = null,
    val incoming: BigDecimal? = null,
    val outgoing: BigDecimal? = null,
    val description: String? = null,
) {
    /** The currency the amounts are in: its ISO code and its sign. */
    data class Currency(val code: String, val symbol: String)
}

/** Puts a formatted amount together with its currency: after its sign when there is one, else before its code. */
object ModeMapping {
    fun format(code: String, amount: String, symbol: String): String =
        if (symbol.isNotEmpty()) "$symbol$amount" else "$amount $code"
}

/** [text] with its first [highlight] in bold (all of it plain when [highlight] is not in it). */
fun buildHighlightedText(text: String, highlight: String): AnnotatedString = buildAnnotatedString {
    append(text)
    val start = text.indexOf(highlight)
    if (start >= 0 && highlight.isNotEmpty()) {
        addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, start + highlight.length)
    }
}
