/*
 * Adds a HashMap index to LinkedEntryMap so that getEntry finds a key by hash lookup; put and
 * removeEntry change both the parent structure and the index, keeping them in step.
 */
package unnamed;

import java.util.HashMap;

public final class MapBackedLruCache<K, V> extends LinkedEntryMap<K, V> {
    public final HashMap<K, LinkedEntryMap.Entry<K, V>> entries = new HashMap<>();

    @Override
    public final LinkedEntryMap.Entry<K, V> getEntry(K key) {
        // Returns null for a key that has no entry.
        return this.entries.get(key);
    }

    @Override
    public final LinkedEntryMap.Entry<K, V> put(K key, V value) {
        // Adds to both structures so lookups through the HashMap find the new entry.
        LinkedEntryMap.Entry<K, V> entry = super.put(key, value);
        this.entries.put(key, entry);
        return entry;
    }

    @Override
    public final V removeEntry(K key) {
        V value = super.removeEntry(key);
        // The key leaves the index even when the parent held no entry for it.
        this.entries.remove(key);
        return value;
    }
}
