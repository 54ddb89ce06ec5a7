/*
 * A hash set stored in a CompactHashTable whose slots are chained in insertion order through the
 * nodes array. Each long there keeps the previous index in its low 31 bits and the next index in
 * the 31 bits above, with Int.MAX_VALUE meaning none. addAll and removeAll work on the table's
 * arrays directly, and other changes go to the table.
 */
package unnamed

class CompactHashSet<E>(val delegate: CompactHashTable<E>) : AbstractCompactSet<E>(delegate), MutableSet<E> {

  override fun add(element: E) = delegate.add(element)

  override fun addAll(elements: Collection<E>): Boolean {
    val set = delegate
    val previousSize = set._size
    for (element in elements) {
      val sizeBefore = set._size
      val index = set.findAbsoluteInsertIndex(element)
      set.elements[index] = element
      // An element already in the set is already linked and keeps its place in the order.
      if (set._size == sizeBefore) continue
      // Links the slot after the current tail of the insertion order.
      val nodes = set.nodes
      val tail = set.tail
      // The new node ends the chain: its previous field is the old tail and its next field is all
      // ones.
      nodes[index] = (tail.toLong() and 0x7fffffffL) or 0x3fffffff80000000L
      if (tail != Int.MAX_VALUE) {
        // Writes index into the old tail's next field and keeps that node's previous field.
        nodes[tail] = ((index.toLong() and 0x7fffffffL) shl 31) or (nodes[tail] and -0x3fffffff80000001L)
      }
      set.tail = index
      if (set.head == Int.MAX_VALUE) {
        set.head = index
      }
    }
    return previousSize != set._size
  }

  override fun clear() {
    delegate.clear()
  }

  override fun iterator() = CompactHashSetIterator(this)

  override fun remove(value: E) = delegate.remove(value)

  override fun removeAll(elements: Collection<E>): Boolean {
    val set = delegate
    val previousSize = set._size
    val iterator = elements.iterator()
    outer@ while (iterator.hasNext()) {
      var probeOffset = 0
      val element = iterator.next()
      // Probes the table group by group for a slot holding the element.
      val hashSeed = (element?.hashCode() ?: 0) * -862048943
      val hash = hashSeed xor (hashSeed shl 16)
      val hashLow = hash and 0x7f
      val mask = set._capacity
      // The capacity acts as the index mask, and the probe starts from the hash bits above the low
      // 7.
      var probeIndex = (hash ushr 7) and mask
      while (true) {
        val metadata = set.metadata
        val slot = probeIndex shr 3
        val shift = (probeIndex and 7) shl 3
        val low = metadata[slot] ushr shift
        // Reads 8 metadata bytes from probeIndex across two longs; at shift 0 the second long is
        // masked out, because shl 64 shifts by 0.
        val group = ((metadata[slot + 1] shl (64 - shift)) and ((-shift.toLong()) shr 63)) or low
        val matched = (hashLow * 72340172838076673L) xor group
        // Bytes equal to hashLow become zero in matched, and candidates keeps the top bit of each
        // such byte.
        var candidates = matched.inv() and (matched - 72340172838076673L) and -0x7f7f7f7f7f7f7f80L
        while (true) {
          val foundIndex: Int
          if (candidates != 0L) {
            foundIndex = ((candidates.countTrailingZeroBits() shr 3) + probeIndex) and mask
            if (set.elements[foundIndex] != element) {
              candidates = candidates and (candidates - 1L)
              continue
            }
          } else {
            // With no candidates left and no byte passing this test, the probe moves on by 8, 16,
            // 24 and so on; otherwise the element is absent.
            if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) == 0L) {
              probeOffset += 8
              probeIndex = (probeIndex + probeOffset) and mask
              break
            }
            foundIndex = -1
          }
          if (foundIndex >= 0) {
            set.removeAt(foundIndex)
          }
          continue@outer
        }
      }
    }
    return previousSize != set._size
  }

  override fun retainAll(elements: Collection<E>): Boolean {
    return delegate.retainAll(elements)
  }
}
