/*
 * Given a style and a range, resolves a Typeface through the host's font resolver and spans that
 * range with it; a result that is not a StaticFlaggedValue is wrapped in a ChangeTracker chained
 * to the host's previous one.
 */
package unnamed

import android.graphics.Typeface
import android.text.Spannable
import android.text.style.TypefaceSpan

class SpanTypefaceApplier(
    private val spannable: Spannable,
    private val owner: TypefaceHolder
) : Function3<RuleCondition, Int, Int, Unit> {
    override fun invoke(
        style: RuleCondition,
        start: Int,
        end: Int
    ) {
        val fontFamily = style.fontFamily
        // Absent weight, color and shadow default to Regular, 0 and 0xFFFF before resolving.
        val weight = style.weight ?: FontWeight.Regular
        val colorValue = style.color?.value ?: 0
        val shadowValue = style.shadow?.value ?: 0xFFFF
        val host = owner.owner
        val cacheValue =
            host.fontResolver.resolve(fontFamily, weight, colorValue, shadowValue)
        val typeface: Typeface
        if (cacheValue !is FlaggedValue.StaticFlaggedValue<*>) {
            val tracker = ChangeTracker(cacheValue, host.changeTracker)
            host.changeTracker = tracker
            typeface = tracker.initialValue as Typeface
        } else {
            typeface = cacheValue.value as Typeface
        }
        val span = TypefaceSpan(typeface)
        // Exclusive ends keep text inserted at either edge of the range outside the span.
        spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
