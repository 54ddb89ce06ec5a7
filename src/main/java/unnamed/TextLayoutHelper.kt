/*
 * Finds, on one line of a text layout, a text segment whose horizontal span passes a caller's
 * check against a rectangle. It first measures the left and right edge of every character on the
 * line into a flat array. It then splits the line into bidi runs and visits them forwards or
 * backwards. Inside each run it picks a starting character, by an edge test or a binary search,
 * then steps through segments from boundaryCalculator, building a line-high rectangle for each
 * until one passes.
 */
package unnamed

import android.graphics.RectF
import android.text.Layout
import java.text.Bidi

/**
 * Reads the second entry of the pair stored for offset value, where pairs begin at arrayStart; for
 * example, value 7 with arrayStart 5 reads index 5.
 */
fun arrayValue(floatArray: FloatArray, value: Int, arrayStart: Int): Float {
    return floatArray[(value - arrayStart) * 2 + 1]
}

// Searches the runs of a line for a segment whose bounds pass the check against rect;
// returns its start offset when ltr is set, else its end offset, or -1 if none matches.
fun findCharOffset(
    textLayout: TextLayoutSource,
    layout: Layout,
    bidi: LineBidiHolder,
    l: Int,
    rect: RectF,
    boundaryCalculator: CharNavigator,
    check: (RectF, RectF) -> Boolean,
    ltr: Boolean,
): Int {
    val lineTop = layout.getLineTop(l)
    val lineBottom = layout.getLineBottom(l)

    val lineStart = layout.getLineStart(l)
    val lineEnd = layout.getLineEnd(l)

    // An empty line has no characters to match.
    if (lineStart == lineEnd) return -1

    // Left and right edge of every character on the line, side by side.
    val array = FloatArray(2 * (lineEnd - lineStart))

    val sourceLayout = textLayout.sourceLayout
    val type = sourceLayout.getParagraphDirection(l)
    val internalLineStart = sourceLayout.getLineStart(l)
    val internalLineEnd = textLayout.getLineEnd(l)
    val start = internalLineStart
    val end = internalLineEnd

    // The fill loop walks start to end from the source layouts, while array was sized from
    // layout's line bounds; this reports when the array would be too short.
    if (array.size < 2 * (end - start)) Checks.requireArgument("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 2")

    val isLtr = type == Layout.DIR_LEFT_TO_RIGHT
    var index1 = 0
    val offsetCache = LineOffsetCache(textLayout)

    // Each character fills slots index1 and index1+1 with its left and right edge; for a
    // right-to-left character the edge at index+1 lies to the left, so the two measurements swap.
    for (index in start until end) {
        val isRtlChar = sourceLayout.isRtlCharAt(index)
        val width1: Float
        val width2: Float

        when {
            isLtr && !isRtlChar -> {
                width1 = offsetCache.measureLineOffset(
                    index,
                    isStartInclusive = false,
                    isStartEdge = false,
                    isRtl = true
                )
                width2 = offsetCache.measureLineOffset(
                    index + 1,
                    isStartInclusive = true,
                    isStartEdge = true,
                    isRtl = true
                )
            }

            isLtr && isRtlChar -> {
                width2 = offsetCache.measureLineOffset(
                    index,
                    isStartInclusive = false,
                    isStartEdge = false,
                    isRtl = false
                )
                width1 = offsetCache.measureLineOffset(
                    index + 1,
                    isStartInclusive = true,
                    isStartEdge = true,
                    isRtl = false
                )
            }

            isRtlChar -> {
                width2 = offsetCache.measureLineOffset(
                    index,
                    isStartInclusive = false,
                    isStartEdge = false,
                    isRtl = true
                )
                width1 = offsetCache.measureLineOffset(
                    index + 1,
                    isStartInclusive = true,
                    isStartEdge = true,
                    isRtl = true
                )
            }

            else -> {
                width1 = offsetCache.measureLineOffset(
                    index,
                    isStartInclusive = false,
                    isStartEdge = false,
                    isRtl = false
                )
                width2 = offsetCache.measureLineOffset(
                    index + 1,
                    isStartInclusive = true,
                    isStartEdge = true,
                    isRtl = false
                )
            }
        }
        array[index1] = width1
        array[index1 + 1] = width2
        index1 += 2
    }

    // Line-level bidi comes from the paragraph run holding the line start; without one, the whole
    // line becomes a single run whose direction is that of its first character.
    val layout1 = bidi.layout
    val lineStart1 = layout1.getLineStart(l)
    val lineEnd1 = layout1.getLineEnd(l)
    val runIndex = bidi.runIndexAt(lineStart1, offsetIsEnd = false)
    val runStart = bidi.runStart(runIndex)
    val bidi1: Bidi? = bidi.bidiAt(runIndex)
    val lineBidi = bidi1?.createLineBidi(lineStart1 - runStart, lineEnd1 - runStart)
    val runs: Array<LineBidiHolder.Run> = if (bidi1 == null || lineBidi == null) {
        arrayOf(
            LineBidiHolder.Run(
                lineStart1,
                lineEnd1,
                layout1.isRtlCharAt(lineStart1)
            )
        )
    } else {
        // Line Bidi offsets are relative to lineStart1, so they are shifted back to layout
        // offsets; an odd level such as 1 marks a right-to-left run.
        Array(lineBidi.runCount) {
            LineBidiHolder.Run(
                lineBidi.getRunStart(it) + lineStart1,
                lineBidi.getRunLimit(it) + lineStart1,
                lineBidi.getRunLevel(it) % 2 == 1
            )
        }
    }

    // Runs are visited in index order when ltr is set, otherwise from the last run back.
    val runRange: IntProgression = if (ltr) {
        runs.indices
    } else {
        runs.indices.reversed()
    }

    for (element in runRange) {
        val (startLineOffset, limitLineOffset, isRtl1) = runs[element]

        // In a right-to-left run the leftmost edge belongs to its last character: a run over
        // 10..14 takes its left edge from character 13 and its right edge from character 10.
        val startOffset: Float = if (isRtl1) {
            array[(limitLineOffset - 1 - lineStart) * 2]
        } else {
            array[(startLineOffset - lineStart) * 2]
        }
        val endOffset: Float = if (isRtl1) {
            arrayValue(array, startLineOffset, lineStart)
        } else {
            arrayValue(array, limitLineOffset - 1, lineStart)
        }

        // A run lying wholly left or right of rect cannot match and is skipped.
        if (endOffset < rect.left || startOffset > rect.right) continue

        var found = -1
        if (ltr) {
            // If rect starts at or before the run's leading edge, the scan starts at the run's
            // first character. Otherwise a binary search keeps the last character whose left edge
            // is not past rect.left; with left edges 0, 10, 20, 30, 40 and rect.left 25 it ends on
            // character 2. In right-to-left runs it keeps the first character whose left edge is
            // below rect.right.
            val index = if (!isRtl1 && rect.left <= startOffset || isRtl1 && rect.right >= endOffset) {
                startLineOffset
            } else {
                var high = limitLineOffset
                var low = startLineOffset
                while (high - low > 1) {
                    val middle = (high + low) / 2
                    val middleLeft = array[(middle - lineStart) * 2]
                    if (!isRtl1 && middleLeft > rect.left || isRtl1 && middleLeft < rect.right) {
                        high = middle
                    } else {
                        low = middle
                    }
                }
                if (isRtl1) high else low
            }

            // A missing segment (-1), or one reaching the run's limit, skips the run; otherwise
            // both bounds are clamped into the run.
            var charIndex = boundaryCalculator.startOf(index)
            if (charIndex == -1) continue
            val charLimit = boundaryCalculator.endOf(charIndex)
            if (charLimit >= limitLineOffset) continue

            var offset1 = startLineOffset
            if (charLimit >= startLineOffset) {
                offset1 = charLimit
            }
            if (charIndex > limitLineOffset) {
                charIndex = limitLineOffset
            }

            // The rectangle spans the full line height; only its left and right change per
            // segment.
            val charRect = RectF(0.0f, lineTop.toFloat(), 0.0f, lineBottom.toFloat())
            while (true) {
                if (isRtl1) {
                    charRect.left = array[(charIndex - 1 - lineStart) * 2]
                    charRect.right = arrayValue(array, offset1, lineStart)
                } else {
                    charRect.left = array[(offset1 - lineStart) * 2]
                    charRect.right = arrayValue(array, charIndex - 1, lineStart)
                }
                // The first segment that passes the check wins, and its start offset is returned.
                if (check(charRect, rect)) {
                    found = offset1
                    break
                }
                // Otherwise the next segment is tried, until boundaryCalculator gives -1 or leaves
                // the run.
                offset1 = boundaryCalculator.nextAfter(offset1)
                if (offset1 == -1 || offset1 >= limitLineOffset) break
                charIndex = boundaryCalculator.startOf(offset1)
                if (charIndex > limitLineOffset) charIndex = limitLineOffset
            }
        } else {
            // Mirrors the ltr branch from the run's trailing edge. When rect reaches past the
            // run's end, the scan starts at its last character; otherwise the same binary search
            // runs against rect.right, or rect.left in right-to-left runs.
            val index = if (!isRtl1 && rect.right >= endOffset || isRtl1 && rect.left <= startOffset) {
                limitLineOffset - 1
            } else {
                var high = limitLineOffset
                var low = startLineOffset
                while (high - low > 1) {
                    val middle = (high + low) / 2
                    val middleLeft = array[(middle - lineStart) * 2]
                    if (!isRtl1 && middleLeft > rect.right || isRtl1 && middleLeft < rect.left) {
                        high = middle
                    } else {
                        low = middle
                    }
                }
                if (isRtl1) high else low
            }

            // Segment bounds are taken around index+1; a segment ending at or before the run's
            // start skips the run, and the rest are clamped into it.
            var rangeStart = boundaryCalculator.endOf(index + 1)
            if (rangeStart == -1) continue
            val segmentEnd = boundaryCalculator.startOf(rangeStart)
            if (segmentEnd <= startLineOffset) continue

            if (rangeStart < startLineOffset) {
                rangeStart = startLineOffset
            }
            var rangeEnd = limitLineOffset
            if (segmentEnd <= limitLineOffset) {
                rangeEnd = segmentEnd
            }

            val charRect = RectF(0.0f, lineTop.toFloat(), 0.0f, lineBottom.toFloat())
            while (true) {
                if (isRtl1) {
                    charRect.left = array[(rangeEnd - 1 - lineStart) * 2]
                    charRect.right = arrayValue(array, rangeStart, lineStart)
                } else {
                    charRect.left = array[(rangeStart - lineStart) * 2]
                    charRect.right = arrayValue(array, rangeEnd - 1, lineStart)
                }
                if (check(charRect, rect)) {
                    // This direction returns the end offset of the first passing segment.
                    found = rangeEnd
                    break
                }
                // Steps back through earlier segments until none is left inside the run.
                rangeEnd = boundaryCalculator.previousBefore(rangeEnd)
                if (rangeEnd == -1 || rangeEnd <= startLineOffset) break
                rangeStart = boundaryCalculator.endOf(rangeEnd)
                if (rangeStart < startLineOffset) rangeStart = startLineOffset
            }
        }

        // A run without a passing segment falls through to the next run in visiting order.
        if (found >= 0) return found
    }
    return -1
}
