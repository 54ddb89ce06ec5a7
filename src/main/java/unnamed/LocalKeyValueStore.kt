/*
 * Key-based store contract: read a list for a key, and test, write and delete entries.
 */
package unnamed

interface LocalKeyValueStore {
    fun readList(key: String): ArrayList<Any>?

    fun hasEntry(key: String): Boolean

    fun writeEntry(entry: StoredEntry)

    fun deleteEntry(key: String): Boolean
}
