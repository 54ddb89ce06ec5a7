/*
 * Maps an entry to whatever EntryLookup.instance.find returns for that entry's key.
 */
package unnamed

object FirstPropertyMapper : (KeyedEntry) -> Any? {
    override fun invoke(item: KeyedEntry): Any? {
        return EntryLookup.instance.find(item.key)
    }
}
