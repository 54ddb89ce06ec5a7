/*
 * Splits an annotated text into consecutive paragraphs along its paragraph-style ranges and
 * measures each one. The init block sorts the style ranges by start, then uses a stack to flatten
 * nested ranges into non-overlapping ones that cover the text; gaps get the default style. For
 * each flattened range it builds ParagraphIntrinsics from the substring, the span styles in that
 * range and the placeholders inside it, whose offsets are made relative. The lazy maxima,
 * isDismissible, width and height are then computed over the resulting paragraphInfos.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.ParagraphStyle

class MultiParagraph(
    val text: AnnotatedString,
    style: TextStyle2,
    val placeholders: List<AnnotatedString.Range<Placeholder>>,
    density: Density2,
    fontLoaderFactory: FontResolver.FontLoaderFactory,
) : Paragraph {

    /**
     * Holds the largest intrinsics height among the paragraphs, or 0 if there are none, and is
     * exposed as height. Its lazy body runs on first access, after init has set paragraphInfos,
     * and it is not synchronized.
     */
    val maxWidth by lazy(LazyThreadSafetyMode.NONE) {
        paragraphInfos.maxByOrNull { it.intrinsics.height }?.intrinsics?.height ?: 0f
    }

    /**
     * Holds the largest layout extent among the paragraphs and is exposed as width; it follows the
     * same lazy, unsynchronized pattern.
     */
    val maxLayoutExtent by lazy(LazyThreadSafetyMode.NONE) {
        paragraphInfos.maxByOrNull { it.intrinsics.layout.extent }?.intrinsics?.layout?.extent ?: 0f
    }

    /**
     * Has one entry per flattened range, in text order, each with its start and end in the whole
     * text. After init it always holds at least one entry.
     */
    val paragraphInfos: ArrayList<ParagraphInfo>

    init {
        val paragraphStyle = style.paragraphStyle
        val wholeTextString = text.text
        // A null style list becomes empty, so the whole text ends up as a single default-styled
        // paragraph, or as one empty paragraph.
        val sortedStyles = text.paragraphStyles?.sortedWith(RangeStartComparator()) ?: emptyList()
        // Flattens the nested paragraph styles into consecutive, non-overlapping ranges
        val normalizedStyles = arrayListOf<AnnotatedString.Range<ParagraphStyle>>()
        // Holds the open ranges; the last element is the innermost one, and each range on it lies
        // within the range below it.
        val spanStyleStack = ArrayDeque<AnnotatedString.Range<ParagraphStyle>>()
        // Marks how far the text is already covered by normalizedStyles.
        var startOffset = 0
        for (index in 0 until sortedStyles.size) {
            val range = sortedStyles[index]
            // Each range's own style is merged over the default paragraph style before any further
            // use.
            val current = range.copy(item = paragraphStyle.merge(range.item))
            val item = current.item
            val end = current.end
            val start = current.start
            // Close the open styles that end before this range starts
            while (startOffset < start && spanStyleStack.isNotEmpty()) {
                val top = spanStyleStack.last()
                // The top range is still open past start, so only the part up to start is emitted;
                // the loop then ends because startOffset has reached start.
                if (start < top.end) {
                    normalizedStyles.add(AnnotatedString.Range(item = top.item, start = startOffset, end = start))
                    startOffset = start
                    continue
                }
                // The top range ends at or before start, so it is emitted up to its end. Every
                // stacked range that shares that end is then popped, because ranges nested within
                // it close at the same point.
                normalizedStyles.add(AnnotatedString.Range(item = top.item, start = startOffset, end = top.end))
                startOffset = top.end
                while (spanStyleStack.isNotEmpty() && startOffset == spanStyleStack.last().end) {
                    spanStyleStack.removeLast()
                }
            }
            // A stretch that no open range covers takes the plain default style.
            if (startOffset < start) {
                normalizedStyles.add(AnnotatedString.Range(item = paragraphStyle, start = startOffset, end = start))
                startOffset = start
            }
            val top = spanStyleStack.lastOrNull()
            if (top != null) {
                // An identical range does not nest; it replaces the top range, with the new style
                // merged over the old one.
                if (top.start == start && top.end == end) {
                    spanStyleStack.removeLast()
                    spanStyleStack.addLast(AnnotatedString.Range(item = top.item.merge(item), start = start, end = end))
                } else if (top.start == top.end) {
                    normalizedStyles.add(AnnotatedString.Range(item = top.item, start = top.start, end = top.end))
                    spanStyleStack.removeLast()
                    spanStyleStack.addLast(AnnotatedString.Range(item = item, start = start, end = end))
                } else {
                    // A range that starts inside the top range but ends after it is rejected.
                    if (top.end < end) {
                        Assertions.fail()
                        throw NullPointerException()
                    }
                    // A nested range is pushed with the enclosing style merged under its own, so
                    // inner paragraphs inherit the outer attributes.
                    spanStyleStack.addLast(AnnotatedString.Range(item = top.item.merge(item), start = start, end = end))
                }
            } else {
                spanStyleStack.addLast(AnnotatedString.Range(item = item, start = start, end = end))
            }
        }
        // Drains the stack. Example: text length 10 with A [0,10) and B [3,5). The loop above
        // emits A [0,3) and pushes A+B [3,5). This loop then emits A+B [3,5) and A [5,10), so the
        // text is fully covered with no overlaps.
        while (startOffset <= wholeTextString.length && spanStyleStack.isNotEmpty()) {
            val top = spanStyleStack.last()
            val end = top.end
            normalizedStyles.add(AnnotatedString.Range(item = top.item, start = startOffset, end = end))
            while (spanStyleStack.isNotEmpty() && end == spanStyleStack.last().end) {
                spanStyleStack.removeLast()
            }
            startOffset = end
        }
        // Any text after the last styled range gets the default style.
        if (startOffset < wholeTextString.length) {
            normalizedStyles.add(
                AnnotatedString.Range(item = paragraphStyle, start = startOffset, end = wholeTextString.length)
            )
        }
        // An empty text still gets one paragraph
        if (normalizedStyles.isEmpty()) {
            normalizedStyles.add(AnnotatedString.Range(item = paragraphStyle, start = 0, end = 0))
        }

        val infos = ArrayList<ParagraphInfo>(normalizedStyles.size)
        for (index in 0 until normalizedStyles.size) {
            val range = normalizedStyles[index]
            val startIndex = range.start
            val endIndex = range.end
            // An empty range gives an empty paragraph text without calling substring.
            val paragraphText = if (startIndex != endIndex) wholeTextString.substring(startIndex, endIndex) else ""
            val paragraphSpanStyles =
                AnnotatedStrings.spanStylesIn(text, startIndex, endIndex, SpanStyleFilter.INSTANCE) ?: emptyList()
            val paragraphString = AnnotatedString(paragraphText, paragraphSpanStyles)
            var currentStyle = range.item
            // An unset text direction falls back to the default style's one
            if (currentStyle.textDirection == Int.MIN_VALUE) {
                currentStyle = ParagraphStyle(
                    currentStyle.textAlign,
                    paragraphStyle.textDirection,
                    currentStyle.lineHeight,
                    currentStyle.textIndent,
                    currentStyle.platformStyle,
                    currentStyle.lineHeightStyle,
                    currentStyle.lineBreak,
                    currentStyle.hyphens,
                    currentStyle.textMotion,
                )
            }
            // The chosen paragraph style is merged over the default once more and combined with
            // the outer span style.
            val paragraphTextStyle = TextStyle2(style.spanStyle, paragraphStyle.merge(currentStyle))
            val spanStyles = paragraphString.spanStyles ?: emptyList()
            val placeholdersList = placeholders
            val paragraphPlaceholders = ArrayList<AnnotatedString.Range<Placeholder>>(placeholdersList.size)
            for (i in 0 until placeholdersList.size) {
                val placeholder = placeholdersList[i]
                val placeholderStart = placeholder.start
                val placeholderEnd = placeholder.end
                if (AnnotatedStrings.intersect(startIndex, endIndex, placeholderStart, placeholderEnd)) {
                    // A placeholder that touches this paragraph must lie entirely inside it; a
                    // partial overlap reports an illegal argument.
                    if (startIndex > placeholderStart || placeholderEnd > endIndex) {
                        Errors.illegalArgument("placeholder can not overlap with paragraph.")
                    }
                    // Placeholder offsets become relative to the paragraph start
                    paragraphPlaceholders.add(
                        AnnotatedString.Range(
                            item = placeholder.item,
                            start = placeholderStart - startIndex,
                            end = placeholderEnd - startIndex
                        )
                    )
                }
            }
            val intrinsics = ParagraphIntrinsics(
                paragraphText,
                paragraphTextStyle,
                spanStyles,
                paragraphPlaceholders,
                fontLoaderFactory,
                density
            )
            // Entries are added in the order of normalizedStyles, so the index and text order
            // match.
            infos.add(ParagraphInfo(intrinsics = intrinsics, startIndex = startIndex, endIndex = endIndex))
        }
        paragraphInfos = infos
    }

    /**
     * True as soon as any paragraph's intrinsics reports being dismissible.
     */
    override val isDismissible: Boolean
        get() = paragraphInfos.any { it.intrinsics.isDismissible }

    override val width: Float
        get() = maxLayoutExtent

    override val height: Float
        get() = maxWidth
}
