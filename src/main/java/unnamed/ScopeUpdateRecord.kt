/*
 * A record for a recomposable scope. It hands invalidation to its owner and holds the content
 * lambda, flag bits, and optional effect and derived-value maps. Without an owner, invalidation is
 * ignored and the record reports itself invalid. Release detaches the owner and drops both maps.
 * SlotTableUpdater reassigns owners to records found in slot-table groups.
 */
package unnamed

internal class ScopeUpdateRecord(
    owner: CompositionHost?,
) : RecomposeScope {
    var flags: Int = 0
    var scope: EventHandler? = null
    var content: ((ViewStateHost, Int) -> Unit)? = null
    var compositeKeyHash: Int = 0
    var pendingEffects: ObservableState<Any>? = null
    var scopeMap: TrackedMap<DerivedValue<*>, Any>? = null
    var owner: Listener3? = owner

    object SlotTableUpdater {
        @JvmStatic
        fun updateOwners(hd: BufferStream, list: List<EventHandler>, owner: Listener3) {
            if (list.isNotEmpty()) {
                val last = list.size - 1
                for (i in 0..last) {
                    val current = list[i]
                    val anchorIndex = hd.anchorIndex(current)
                    val address = hd.groupAddress(anchorIndex)
                    val slot = hd.slotStart(hd.groups, address)
                    // A group without slots holds the empty marker instead of a scope.
                    val slotValue = if (slot < hd.dataStart(hd.groups, hd.groupAddress(anchorIndex + 1))) {
                        val dataIndex = hd.dataAddress(slot)
                        hd.slots[dataIndex]
                    } else {
                        ViewStateHost.emptyMarker
                    }
                    val record = slotValue as? ScopeUpdateRecord
                    if (record != null) {
                        record.owner = owner
                    }
                }
            }
        }
    }

    val isValid: Boolean
        get() {
        val current = owner
        // A null scope counts as invalid, and so does a released record.
        return current != null && scope?.isValid() == true
    }
    fun invalidateFor(value: Any?): InvalidationResult {
    val scoped = owner
    if (scoped != null) {
        val handled = scoped.invalidate(this, value)
        if (handled != null) {
            return handled
        }
    }
    // Reached when there is no owner or when the owner returns null.
    return InvalidationResult.IGNORED
}
    fun release(): Unit {
        // The owner is notified first, because the reference to it is cleared on the next line.
        owner?.onScopeReleased()
        owner = null
        pendingEffects = null
        scopeMap = null
    }
    fun setForcedDirty(forced: Boolean): Unit {
        // Bit marking the scope as forced dirty.
        val flag = 0x20
        val mask = flag.inv()
        // Example: flags 0x21 with forced false gives 0x01, and 0x01 with forced true gives 0x21;
        // all other bits keep their values.
        flags = if (forced) flags or flag else flags and mask
    }
    fun setContent(content: (ViewStateHost, Int) -> Unit): Unit {
    this.content = content
}

    override fun invalidate(): Unit {
        // Unlike invalidateFor, this passes no value and discards the owner's result.
        owner?.invalidate(this, null)
    }

}
