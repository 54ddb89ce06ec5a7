/*
 * Builds, copies and reads maps made from pairs, keeping insertion order with LinkedHashMap. It
 * returns empty or single-entry maps when the input has zero or one entries. The builders pre-size
 * the map from the pair count through MapBase.mapCapacity and share putArrayPairs or
 * putIterablePairs to fill it.
 */
package unnamed

import java.util.NoSuchElementException

public object MapUtils {
    fun <K, V> getOrThrow(key: K, map:Map<K, V>): V {
        // A DefaultValueMap returns its implicit default only for keys it does not hold.
        if (map is DefaultValueMap<*, *> && key !in map) {
            return map.implicitDefault() as V
        }
        // A stored null still counts as a hit when the key is present, so only an absent key
        // throws NoSuchElementException.
        val value = map[key] as V
        if (value != null || key in map) {
            return value as V
        } else {
            throw NoSuchElementException("Key $key is missing in the map.")
        }
    }

    fun <K, V> linkedMapOfPairs(vararg values: Pair<K, V>): LinkedHashMap<K, V> {
        val map = LinkedHashMap<K, V>(MapBase.mapCapacity(values.size))
        putArrayPairs(map, values)
        return map
    }

    /**
     * An empty vararg gives emptyMap() rather than an allocated map, and duplicate keys keep the
     * last value.
     */
    fun <K, V> mapOfPairs(vararg values: Pair<K, V>):Map<K, V> {
        return if (values.isNotEmpty()) {
            val map = LinkedHashMap<K, V>(MapBase.mapCapacity(values.size))
            putArrayPairs(map, values)
            map
        } else {
            emptyMap()
        }
    }

    fun <K, V> plusPair(map:Map<out K, V>, pair: Pair<K, V>):Map<K, V> {
        // The result is a new map and the input is left untouched; the pair replaces any existing
        // value for its key.
        if (map.isEmpty()) {
            return mapOf(pair)
        } else {
            val map2 = LinkedHashMap<K, V>(map)
            map2[pair.first] = pair.second
            return map2
        }
    }

    fun <K, V> putArrayPairs(map:HashMap<K, V>, values:Array<out Pair<K, V>>) {
        // Later pairs overwrite earlier ones with the same key, while LinkedHashMap keeps the key
        // in the position where it was first inserted.
        for (pair in values) {
            map[pair.first] = pair.second
        }
    }

    fun <K, V> toMapFromPairs(values:Iterable<Pair<K, V>>):Map<K, V> {
        if (values is Collection<*>) {
            when(values.size) {
                0 -> return emptyMap()
                1 -> return mapOf(if (values is List<*>) values.get(0) as Pair<K, V> else values.iterator().next())
                else -> {
                    val map = LinkedHashMap<K, V>(MapBase.mapCapacity(values.size))
                    putIterablePairs(map, values)
                    return map
                }
            }
        } else {
            // A plain Iterable has no known size, so the map is built unsized first and the
            // returned form is chosen from the final entry count.
            val map = LinkedHashMap<K, V>()
            putIterablePairs(map, values)
            when(map.size) {
                0 -> return emptyMap()
                1 -> {
                    val entry = map.entries.iterator().next()
                    return java.util.Collections.singletonMap(entry.key, entry.value)
                }
                else -> return map
            }
        }
    }

    fun <K, V> toMapCopy(map:Map<out K, V>):Map<K, V> {
        val size = map.size
        if (size != 0) {
            if (size != 1) {
                return LinkedHashMap<K, V>(map)
            } else {
                val entry = map.entries.iterator().next()
                return java.util.Collections.singletonMap(entry.key, entry.value)
            }
        }
        return emptyMap()
    }

    @IgnorableReturnValue
    fun <K, V> putIterablePairs(map:HashMap<K, V>, values:Iterable<Pair<K, V>>) {
        for ((key, value) in values) {
            map[key] = value
        }
    }

    fun <K, V> copyToLinkedMap(map:Map<out K, V>):LinkedHashMap<K, V> {
        return LinkedHashMap<K, V>(map)
    }


}
