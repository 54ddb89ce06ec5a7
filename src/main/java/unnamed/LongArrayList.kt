/*
 * Fills a LongBuffer from an optional array by appending a copy of the values; null gives
 * LongBuffer(16) instead.
 */
package unnamed

internal class LongArrayList(values: LongArray?) {
  val buffer: LongBuffer

  init {
    if (values != null) {
      val copy = values.copyOf()
      buffer = LongBuffer(copy.size)
      val buf = buffer
      val newPos = buf.size
      if (newPos < 0) {
        ArgumentChecks.fail("")
        throw NullPointerException()
      } else if (copy.size != 0) {
        val i = (copy.size) + newPos
        var j = buf.array
        if (j.size >= i) {
          j = buffer.array
        } else {
          // Grows to the larger of the needed size and 1.5 times the current length, e.g. length 4
          // needing 5 becomes 6, and needing 10 becomes 10.
          j = j.copyOf(maxOf(i, 3 * j.size / 2))
          buffer.array = j
        }
        val l = buffer.size
        if (newPos != l) ArrayUtils.copyLongs(
          j, j,
          newPos + (copy.size), newPos, l
        )
        ArrayUtils.copyLongs(copy, j, newPos, 0, copy.size)
        buffer.size += copy.size
      }
    } else {
      buffer = LongBuffer(16)
    }
  }
}
