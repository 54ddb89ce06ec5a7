/*
 * Static helpers that check a float array for a 4x4 identity matrix and move a packed text range
 * around a second range.
 */
package unnamed

object IdentityCheck {

    /**
     * Returns whether the first 16 values of [fs] form the 4x4 identity matrix.
     */
    @JvmStatic
    fun isIdentityMatrix(fs: FloatArray): Boolean {
        if (fs.size < 16) return false

        // Uses exact float comparison, with 1 at indices 0, 5, 10 and 15 and 0 everywhere else, so
        // a diagonal value of 0.9999 fails.
        return fs[0] == 1f &&
                fs[1] == 0f &&
                fs[2] == 0f &&
                fs[3] == 0f &&
                fs[4] == 0f &&
                fs[5] == 1f &&
                fs[6] == 0f &&
                fs[7] == 0f &&
                fs[8] == 0f &&
                fs[9] == 0f &&
                fs[10] == 1f &&
                fs[11] == 0f &&
                fs[12] == 0f &&
                fs[13] == 0f &&
                fs[14] == 0f &&
                fs[15] == 1f
    }

    /**
     * Returns first adjusted as if the characters covered by second were removed, packed with
     * TextRanges.pack.
     */
    @JvmStatic
    fun intersect(first: Long, second: Long): Long {
        var intersectionStart = TextRange.getStart(first)
        var intersectionEnd = TextRange.getEnd(first)
        val otherStart: Int = TextRange.getStart(second)
        val otherEnd = TextRange.getEnd(first)
        if (otherStart < otherEnd && TextRange.getStart(first) < TextRange.getEnd(second)
        ) {
            // When second covers first, the range collapses to empty; for example first [3,5] and
            // second [2,8] give [2,2].
            if (TextRange.getStart(second) <= TextRange.getStart(first) && TextRange.getEnd(first) <= TextRange.getEnd(second)
            ) {
                intersectionStart = TextRange.getStart(second)
                intersectionEnd = intersectionStart
            } else if (TextRange.getStart(first) <= TextRange.getStart(second) && TextRange.getEnd(second) <= TextRange.getEnd(first)
            ) {
                // When second lies inside first, first [2,10] and second [4,6] give [2,8].
                intersectionEnd -= TextRange.getLength(second)
            } else if (intersectionStart < TextRange.getEnd(second) && TextRange.getStart(
                    second
                ) <= intersectionStart
            ) {
                // When first starts inside second, first [4,10] and second [2,6] give [2,6].
                intersectionStart = TextRange.getStart(second)
                intersectionEnd -= TextRange.getLength(second)
            } else {
                // When second starts inside first and runs past it, first [2,6] and second [4,10]
                // give [2,4].
                intersectionEnd = TextRange.getStart(second)
            }
        } else if (intersectionEnd > TextRange.getStart(second)) {
            // When second lies wholly before first, first [5,10] and second [2,4] give [3,8].
            intersectionStart -= TextRange.getLength(second)
            intersectionEnd -= TextRange.getLength(second)
        }
        // If second starts at or after first's end, first comes back unchanged.
        return TextRanges.pack(intersectionStart, intersectionEnd)
    }
}
