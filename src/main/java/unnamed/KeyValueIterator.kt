package unnamed

class KeyValueIterator<K, V> : Loader2<K, V, MutableMap.MutableEntry<K, V>>() {
    @Suppress("UNCHECKED_CAST")
    override fun next(): MutableMap.MutableEntry<K, V> {
        val current = index
        // Each entry takes two slots, so index always lands on a key.
        index = current + 2

        // keys and values alternate in the same array
        val key = buffer[current] as K
        val value = buffer[current + 1] as V

        return MapEntry(key, value)
    }
}
