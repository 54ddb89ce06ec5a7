/*
 * Walks a CompactHashSet in insertion order from the table's head, and remove drops the slot
 * returned last, only once.
 */
package unnamed

class CompactHashSetIterator<E>(private val owner: CompactHashSet<E>) : MutableIterator<E> {
  private var lastIndex: Int = -1
  @Suppress("UNCHECKED_CAST")
  private val sequence = iterator {
    val nodes = owner.delegate.nodes
    var index = owner.delegate.head
    while (index != Int.MAX_VALUE) {
      // The next index is read before yielding, so the walk can go on after the yielded slot is
      // removed.
      val nextIndex = ((nodes[index] shr 31) and 0x7fffffffL).toInt()
      lastIndex = index
      yield(owner.delegate.elements[index] as E)
      index = nextIndex
    }
  }

  override fun hasNext(): Boolean {
    return sequence.hasNext()
  }

  override fun next(): E {
    return sequence.next()
  }

  override fun remove() {
    if (lastIndex != -1) {
      owner.delegate.removeAt(lastIndex)
      lastIndex = -1
    }
  }
}
