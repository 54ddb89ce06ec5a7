/*
 * Holds three unrelated helpers that share no state: getting a cancellable continuation, finding a
 * view's parent with a tag fallback, and filling the unspecified properties of a text style from
 * defaults and the layout direction.
 */
package unnamed

import android.view.View
import android.view.ViewParent
import kotlin.coroutines.Continuation

/**
 * Returns the cancellable continuation claimed from this continuation when it can be reused,
 * otherwise creates a new one.
 */
fun Continuation<*>.wrapContinuation(): CancellableContinuationImpl<*> =
    if (this is ContinuationWithCancellable) {
        // A claimed continuation is reused only when it reports itself reusable; otherwise, or
        // when none is claimed, a new one is built in mode 2.
        cancellable()?.takeIf { it.isReusable() } ?: CancellableContinuationImpl(2, this)
    } else {
        // A continuation with no claimable cancellable always gets a new one in mode 1.
        CancellableContinuationImpl(1, this)
    }

/**
 * Returns the view's parent, falling back to a parent stored in a tag on the view
 * when the view currently has none.
 */
fun View.findViewParent(): ViewParent? {
    // The tag is read only when parent is null, and a tag that is not a ViewParent gives null.
    return parent ?: (getTag(R.id.pending_parent) as? ViewParent)
}

// Replaces unspecified properties of the style with their default values.
fun mergeTextStyle(style: TextStyle, direction: LayoutDirection): TextStyle {
    // A size or spacing whose bits under the 0xff00000000 mask are zero counts as unspecified and
    // takes the default, and a background of 16 is replaced in the same way.
    val spanStyle = style.spanStyle
    val resolvedSpanStyle = SpanStyle(
        spanStyle.foreground.takeOrElse { SpanStyleDefaults.defaultForeground },
        if ((spanStyle.fontSize and 0xff00000000L) == 0L) SpanStyleDefaults.defaultFontSize else spanStyle.fontSize,
        spanStyle.fontWeight ?: FontWeight.Default,
        FontStyle(spanStyle.fontStyle?.value ?: 0),
        FontSynthesis(spanStyle.fontSynthesis?.value ?: 65535),
        spanStyle.fontFamily ?: FontFamily.Default,
        spanStyle.fontFeatureSettings ?: "",
        if ((spanStyle.letterSpacing and 0xff00000000L) == 0L) SpanStyleDefaults.defaultLetterSpacing else spanStyle.letterSpacing,
        BaselineShift(spanStyle.baselineShift?.value ?: 0.0f),
        spanStyle.textGeometricTransform ?: TextGeometricTransform.None,
        spanStyle.localeList ?: LocaleList.current,
        if (spanStyle.background == 16L) SpanStyleDefaults.defaultBackground else spanStyle.background,
        spanStyle.textDecoration ?: TextDecoration.None,
        spanStyle.shadow ?: Shadow.None,
        spanStyle.platformStyle,
        spanStyle.drawStyle ?: Fill
    )

    val paragraphStyle = style.paragraphStyle
    var textAlign = paragraphStyle.textAlign
    // Int.MIN_VALUE marks an unset alignment.
    if (textAlign == Int.MIN_VALUE) {
        textAlign = 5
    }
    // Direction values 3 and Int.MIN_VALUE are resolved from the layout direction
    var textDirection = paragraphStyle.textDirection
    // Only ordinals 0 and 1 are handled: direction 3 under ordinal 1 becomes 5, and Int.MIN_VALUE
    // under ordinal 0 becomes 1.
    if (textDirection == 3) {
        textDirection = when (direction.ordinal) {
            0 -> 4
            1 -> 5
            else -> throw NoWhenBranchMatchedException()
        }
    } else if (textDirection == Int.MIN_VALUE) {
        textDirection = when (direction.ordinal) {
            0 -> 1
            1 -> 2
            else -> throw NoWhenBranchMatchedException()
        }
    }
    // A lineBreak of 0 and hyphens of Int.MIN_VALUE count as unset and are replaced.
    val resolvedParagraphStyle = ParagraphStyle(
        textAlign,
        textDirection,
        if ((paragraphStyle.lineHeight and 0xff00000000L) == 0L) ParagraphStyleDefaults.defaultLineHeight else paragraphStyle.lineHeight,
        paragraphStyle.textIndent ?: TextIndent.None,
        paragraphStyle.platformStyle,
        paragraphStyle.lineHeightStyle,
        if (paragraphStyle.lineBreak == 0) LineBreak.Default else paragraphStyle.lineBreak,
        if (paragraphStyle.hyphens == Int.MIN_VALUE) 1 else paragraphStyle.hyphens,
        paragraphStyle.textMotion ?: TextMotion.Default
    )

    // The style's own platform style passes through unchanged.
    return TextStyle(resolvedSpanStyle, resolvedParagraphStyle, style.platformStyle)
}
