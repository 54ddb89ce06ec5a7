/*
 * Exposes a LinkedHashMap kept in access order rather than insertion order.
 */
package unnamed

import java.util.LinkedHashMap

class LruCache2<K, V> {
    val cache = LinkedHashMap<K, V>(0, 0.75f, true)
}
