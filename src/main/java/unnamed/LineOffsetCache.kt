package unnamed

class LineOffsetCache(@JvmField val layout: TextLayout) {
    /**
     * -1 matches no key, since non-negative lines give keys of 0 or more.
     */
    @JvmField
    var cachedKey = -1
    @JvmField
    var cachedOffset = 0f

    fun measureLineOffset(
        line: Int,
        upstream: Boolean,
        cache: Boolean,
        primary: Boolean
    ): Float {
        val isMaxLine =
            if (upstream) {
                val prevLine = LayoutLines.lineForOffset(layout.layout, line, upstream)
                val isZeroLine =
                    line == layout.layout.getLineStart(prevLine) || line == layout.getLineEnd(prevLine)
                isZeroLine
            } else false

        // Two low bits hold primary and isMaxLine, e.g. line 5, primary, not max: 20 + 1 = 21.
        val lineKey = line * 4
        val cacheKey =
            lineKey +
                if (primary) {
                    if (isMaxLine) 0 else 1
                } else {
                    if (isMaxLine) 2 else 3
                }

        if (cachedKey == cacheKey) {
            return cachedOffset
        }

        val lineOffset =
            if (primary) {
                layout.getPrimaryHorizontal(line, upstream)
            } else {
                layout.getSecondaryHorizontal(line, upstream)
            }

        // Holds only one entry; with cache false the stored entry is left as it was.
        if (cache) {
            cachedKey = cacheKey
            cachedOffset = lineOffset
        }

        return lineOffset
    }
}
