/*
 * An iterator that is always empty: hasNext is false and next throws NoSuchElementException.
 */
package unnamed

import androidx.compose.ui.layout.Measurable

class ItemIterator : Iterator<Measurable> {
    override fun hasNext(): Boolean {
        return false
    }

    override fun next(): Measurable {
        throw NoSuchElementException()
    }
}
