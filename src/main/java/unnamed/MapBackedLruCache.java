package unnamed;

import java.util.HashMap;

public final class MapBackedLruCache<K, V> extends LinkedEntryMap<K, V> {
    public final HashMap<K, LinkedEntryMap.Entry<K, V>> entries = new HashMap<>();

    @Override
    public final LinkedEntryMap.Entry<K, V> getEntry(K key) {
        // Looks up through the HashMap rather than walking the linked entries.
        return this.entries.get(key);
    }

    @Override
    public final V removeEntry(K key) {
        // Removes from both structures so they keep the same keys.
        V value = super.removeEntry(key);
        this.entries.remove(key);
        return value;
    }
}
