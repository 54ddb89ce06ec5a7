package unnamed

import java.util.concurrent.atomic.AtomicReference

/**
 * Holds at most one key/value entry in an atomic slot, together with a lock.
 */
class SingleSlotCache {
    // A paired Key and Value.
    class Entry(val key: SlotKey, val value: SlotValue)

    /**
     * Readers see either null or a whole Entry, never a half-written pair.
     */
    val slot = AtomicReference<Entry?>(null)
    val lock = MutexFactory.create()
}
