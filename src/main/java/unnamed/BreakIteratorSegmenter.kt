/*
 * Finds the text segment next to an offset with the BreakIterator in impl, which must be assigned
 * before either call. allocate moves forward from the offset to a boundary and pairs it with the
 * next boundary. allocateCopy moves backward and pairs it with the previous boundary. Both return
 * null for empty text, an out-of-range offset, or when no boundary is found.
 */
package unnamed

import java.text.BreakIterator

class BreakIteratorSegmenter(i: Int) : SelectionState(i) {
    lateinit var impl: BreakIterator

    override fun allocate(offset: Int): IntArray? {
        val len = getText().length
        if (len <= 0 || offset >= len) return null

        var start = if (offset < 0) 0 else offset

        // Walk forward to the nearest boundary
        while (!impl.isBoundary(start)) {
            start = impl.following(start)
            if (start == BreakIterator.DONE) return null
        }

        val end = impl.following(start)
        if (end == BreakIterator.DONE) return null

        return makePair(start, end)
    }

    override fun allocateCopy(offset: Int): IntArray? {
        val len = getText().length
        if (len <= 0 || offset <= 0) return null

        // An offset past the end, such as 12 for text of length 10, is clamped to 10 before the
        // backward walk.
        var end = if (offset > len) len else offset

        // Walk backward to the nearest boundary
        while (!impl.isBoundary(end)) {
            end = impl.preceding(end)
            if (end == BreakIterator.DONE) return null
        }

        val start = impl.preceding(end)
        if (start == BreakIterator.DONE) return null

        return makePair(start, end)
    }

    companion object {
        var instance: BreakIteratorSegmenter? = null
    }
}
