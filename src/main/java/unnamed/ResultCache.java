/*
 * Groups CachedResult objects under a key, the result key plus its suffix when useKeyPrefix is
 * set, in an inner map keyed by hashCode. Results that have items, or that have no ids, are stored
 * and take the sharedIds list of an existing result under the same key. Results with ids but no
 * items are not stored: they copy their meta and ids onto every result already cached under that
 * key, and null is returned. Lists are wrapped as unmodifiable unless they already have the class
 * of IMMUTABLE_LIST.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class ResultCache implements Serializable {
    public final HashMap<String, HashMap<Integer, CachedResult>> cache = new HashMap<>();
    public final boolean useKeyPrefix;

    public ResultCache(boolean useKeyPrefix) {
        this.useKeyPrefix = useKeyPrefix;
    }

    public final CachedResult put(CachedResult result) {
        // The update path below runs only when items is empty and ids is not.
        if (result.items.size() != 0 || result.ids.size() == 0) {
            String key = this.useKeyPrefix ? TextUtil.builderOf(result.key).append(result.keySuffix).toString() : result.key;
            HashMap<Integer, CachedResult> entry = this.cache.get(key);
            if (entry == null) {
                entry = new HashMap<>();
            } else {
                // An inner map is stored only after a put, so it is never empty here; which value
                // comes first depends on hash order, not insertion order.
                CachedResult firstResult = entry.values().iterator().next();
                // Share the first entry's list, wrapped unless it already is unmodifiable.
                List<Long> shared = firstResult.sharedIds;
                result.sharedIds = !shared.getClass().isInstance(CachedResult.IMMUTABLE_LIST) ? Collections.unmodifiableList(shared) : shared;
            }
            // Two results with equal hashCode under one key replace each other.
            entry.put(result.hashCode(), result);
            this.cache.put(key, entry);
            return result;
        }

        String key = this.useKeyPrefix ? TextUtil.builderOf(result.key).append(result.keySuffix).toString() : result.key;
        HashMap<Integer, CachedResult> entry = this.cache.get(key);

        // With no results cached under the key, nothing is stored or updated.
        if (entry != null) {
            for (CachedResult cached : entry.values()) {
                cached.meta = result.meta;
                List ids = result.ids;
                if (!ids.getClass().isInstance(CachedResult.IMMUTABLE_LIST)) {
                    ids = Collections.unmodifiableList(ids);
                }
                cached.sharedIds = ids;
            }
        }
        return null;
    }
}
