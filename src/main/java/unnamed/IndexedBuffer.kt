/*
 * Tracks the latest index and value. add rejects a negative index with IllegalArgumentException
 * before changing anything. It then stores the index, updates the RangeWindow with it and stores
 * the value.
 */
package unnamed

class IndexedBuffer(initialIndex: Int, initialValue: Int) {
    var isFull: Boolean = false
    private var lastValue: Any? = null
    val indices: NullaryLambda
    private val values: NullaryLambda
    private val window: RangeWindow

    init {
        indices = NullaryLambda(initialIndex)
        values = NullaryLambda(initialValue)
        window = RangeWindow(initialIndex, 30, 100)
    }

    fun add(index: Int, value: Int) {
        require(value = index >= 0) { "Index should be non-negative (" + index + ')' }
        indices.set(index)
        window.update(index)
        values.set(value)
    }
}
