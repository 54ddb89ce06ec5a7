/*
 * A small set of longs kept in insertion order in a growable array, with linear-time add, contains
 * and remove. elements must be assigned before the first add.
 */
package unnamed

class LongArraySet {
  var size = 0
  lateinit var elements: LongArray

  fun add(element: Long) {
    if (!contains(element)) {
      var index = size
      var items = elements
      if (index >= items.size) {
        // Grows to double the size, or to index + 1 if that is larger; for example, an empty array
        // grows to 1.
        items = items.copyOf(maxOf(index + 1, items.size * 2))
        elements = items
      }
      items[index] = element
      if (index >= size) size = ++index
    }
  }

  operator fun contains(element: Long): Boolean {
    for (i in 0 until size) {
      if (elements[i] == element) return true
    }
    return false
  }

  fun remove(element: Long) {
    for (index in 0 until size) {
      if (element == elements[index]) {
        for (fastIndex in index until size - 1) {
          elements[fastIndex] = elements[fastIndex + 1]
        }
        size--
        return
      }
    }
  }
}
