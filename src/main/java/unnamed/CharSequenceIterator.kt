/*
 * Adapts a CharSequence to java.text.CharacterIterator over the range 0 until endIndex. It keeps a
 * single mutable cursor: first, last, next, previous and setIndex move it, and current reads at
 * it.
 */
package unnamed

import java.text.CharacterIterator

class CharSequenceIterator(private val endIndex: Int, private val text: CharSequence) : CharacterIterator {

    private var index = 0

    /**
     * The cursor may rest at endIndex; there DONE is returned instead of reading from text.
     */
    override fun current() = if (index == endIndex) CharacterIterator.DONE else text[index]

    override fun first(): Char {
        index = 0
        return current()
    }

    override fun getBeginIndex() = 0

    override fun getEndIndex() = endIndex

    override fun getIndex() = index

    override fun last(): Char {
        // With endIndex 0 the cursor stays at 0, so current returns DONE for an empty range.
        index = if (endIndex == 0) endIndex else endIndex - 1
        return current()
    }

    /**
     * Stepping past the last char clamps index to endIndex. For example, with endIndex 3 and index
     * 2, next sets index to 3 and returns DONE.
     */
    override fun next(): Char {
        index++
        if (index >= endIndex) {
            index = endIndex
            return CharacterIterator.DONE
        }
        return current()
    }

    override fun previous(): Char {
        if (index <= 0) return CharacterIterator.DONE
        index--
        return current()
    }

    /**
     * Position endIndex itself is accepted. Outside 0..endIndex the error helper is called and the
     * index is not moved.
     */
    override fun setIndex(position: Int): Char {
        if (position > endIndex || position < 0) {
            ErrorHelpers.invalidArgument("invalid position")
            return '\u0000'
        }
        index = position
        return current()
    }

    override fun clone(): Any {
        return try {
            super.clone()
        } catch (e: CloneNotSupportedException) {
            throw InternalError()
        }
    }
}
