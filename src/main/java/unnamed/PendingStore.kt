/*
 * Holds one PendingEntry per WorkGenerationalId in insertion order. It creates entries on first
 * request and removes them either singly or by workSpecId.
 */
package unnamed

class PendingStore {
    val entries: MutableMap<WorkGenerationalId, PendingEntry> = LinkedHashMap<WorkGenerationalId, PendingEntry>()

    fun remove(id: WorkGenerationalId): PendingEntry? = entries.remove(id)

    fun removeByName(name: String): List<PendingEntry> {
        val toRemove: MutableMap<WorkGenerationalId, PendingEntry> = LinkedHashMap<WorkGenerationalId, PendingEntry>()
        // Matches are collected first and removed afterwards, because removing from entries while
        // iterating over it would throw. The removed entries are returned in their stored order.
        for ((id, entry) in entries) {
            if (id.workSpecId == name) {
                toRemove[id] = entry
            }
        }
        entries.keys.removeAll(toRemove.keys)
        return toRemove.values.toCollection(ArrayList<PendingEntry>())
    }

    fun getOrCreate(id: WorkGenerationalId): PendingEntry {
        var entry = entries[id]
        if (entry == null) {
            entry = PendingEntry(id)
            entries[id] = entry
        }
        return entry
    }
}
