/*
 * An immutable map backed by a Node tree. Lookups hash the key, with null hashing to 0, and start
 * at the root with shift 0. removeKey returns a new map and never changes this one. entries, keys
 * and values build a fresh view over this map on each read.
 */
package unnamed

import kotlin.collections.AbstractMap

open class PersistentTrieMap<K, V>(val root: Node<K, V>, final override val size: Int) : AbstractMap<K, V>() {
    final override val entries: Set<Map.Entry<K, V>>
        get() = PersistentEntrySet(this)

    override fun containsKey(key: K): Boolean {
        val hash = key?.hashCode() ?: 0
        return root.containsKey(hash, 0, key)
    }

    override fun get(key: K): V? {
        val hash = key?.hashCode() ?: 0
        return root.get(hash, 0, key)
    }

    fun removeKey(key: K, token: MutatorToken): PersistentTrieMap<K, V> {
        val hash = key?.hashCode() ?: 0
        // A null result from update returns this same map; otherwise the size is adjusted by
        // sizeDelta, so 5 with -1 gives 4.
        val remove = root.update(key, hash, 0, token) ?: return this
        return PersistentTrieMap<K, V>(remove.node, size + remove.sizeDelta)
    }

    final override val keys: Set<K>
        get() = PersistentKeySet(this)

    final override val values: Collection<V>
        get() = HashMapValues(this)

    public companion object {
        @JvmField
        val EMPTY: PersistentTrieMap<Any?, Any?> = PersistentTrieMap(Node.EMPTY as Node<Any?, Any?>, 0)
    }
}
