package unnamed

/**
 * Iterates the values of a buffer that holds keys and values together.
 */
class ArrayMapValueIterator<K, V> : NodeBufferIterator<K, V, V>() {
    // The buffer holds keys and values in alternating slots.
    override fun next(): V {
        // With index 4, returns slot 5 and moves to slot 6.
        val current = index
        index = current + 2
        return buffer[current + 1] as V
    }
}
