/*
 * hasNext scans from position to the next line break and caches lineEnd and nextStart. next
 * returns that slice and clears the cache, so each line is scanned once. A nextStart of -1 means
 * the last line has already been handed out.
 */
package unnamed

// Iterate text line by line lazily.
class LineIterator(private val text: CharSequence) : Iterator<String> {
    private var state = State.NotReady
    private var position = 0
    private var lineEnd = 0
    private var nextStart = 0

    override fun hasNext(): Boolean {
        if (state == State.NotReady) {
            if (nextStart < 0) {
                state = State.Done
                return false
            }
            var lineEnd = text.length
            // Without another break the line runs to the end of the text. So "a\n" yields "a" and
            // then "", and empty text yields a single "".
            var newNextStart = -1
            var i = position
            val length = text.length
            while (i < length) {
                val char = text[i]
                if (char == '\n' || char == '\r') {
                    lineEnd = i
                    // A "\r\n" pair counts as one break. In "a\r\nb" the first line ends at 1 and
                    // the next starts at 3.
                    newNextStart = if (char == '\r' && i + 1 < text.length && text[i + 1] == '\n') {
                        i + 1
                    } else {
                        i
                    }
                    newNextStart++
                    break
                }
                i++
            }
            this.lineEnd = lineEnd
            this.nextStart = newNextStart
            state = State.Ready
            return true
        }
        return state == State.Ready
    }

    override fun next(): String {
        if (hasNext()) {
            val start = position
            val end = lineEnd
            position = nextStart
            state = State.NotReady
            return text.substring(start, end)
        }
        IterationErrors.noMoreElements()
        throw NoSuchElementException()
    }

    private enum class State { NotReady, Ready, Done }
}
