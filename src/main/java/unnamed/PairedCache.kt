/*
 * Holds two insertion-ordered maps that accept null keys and values.
 */
package unnamed

import java.util.LinkedHashMap

class PairedCache {
    val byKey = LinkedHashMap<Any?, Any?>()
    val byName = LinkedHashMap<Any?, Any?>()
}
