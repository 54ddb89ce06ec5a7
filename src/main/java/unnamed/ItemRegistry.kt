/*
 * Contract for finding entries by a string key and adding a RegistryEntry.
 */
package unnamed

import java.util.ArrayList

interface ItemRegistry {
    fun find(
        key: String
    ): ArrayList<Any>

    fun add(
        entry: RegistryEntry
    )
}
