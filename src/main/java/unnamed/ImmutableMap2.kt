/*
 * Persistent map from StateProvider2 to ValueHolder that also answers ComposeMeasurePolicy reads
 * through readLocalValue; put returns a new map sharing nodes, and builder opens a mutable Cache
 * seeded with this map's root and size.
 */
package unnamed

class ImmutableMap2(
    root: Node<StateProvider2, ValueHolder<Any?>>,
    size: Int,
) : PersistentHashMap<StateProvider2, ValueHolder<Any?>>(root, size), ComposeMeasurePolicy {
    override fun put(key: StateProvider2, value: ValueHolder<Any?>): ImmutableMap2 {
        val hashCode = key.hashCode()
        // A null update result returns this same map; otherwise the size moves by the reported
        // sizeDelta.
        val result = root.updateEntry(key, hashCode, 0, value) ?: return this
        return ImmutableMap2(result.node, size + result.sizeDelta)
    }

    override fun <T> read(key: StateProvider2): T = readLocalValue(this, key)

    override fun builder(): Builder {
        val builder = Builder()
        builder.storage = MutableStorage()
        builder.root = root
        builder.storedSize = size
        builder.owner = this
        return builder
    }

    class Builder : Cache<StateProvider2, ValueHolder<Any?>>() {
        lateinit var owner: ImmutableMap2

        override fun build(): ImmutableMap2 {
            // The same root means no edits, so the owner is returned; otherwise the new map
            // becomes the owner and storage is reset.
            if (root === owner.root) return owner

            storage = MutableStorage()
            val newOwner = ImmutableMap2(root, currentSize)
            owner = newOwner
            return newOwner
        }
    }

    companion object {
        val EMPTY2 = ImmutableMap2(Node.EMPTY, 0)
    }
}
