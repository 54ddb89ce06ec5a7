package unnamed

class KeyedItemLoader(
    val action: SuspendBooleanAction,
    val api: ApiService
) {
    var keyedItems: LinkedHashMap<String, ProvinceEntity>? = null

    /**
     * The item map is built on the first call only and reused afterwards, so later changes in the
     * action's result are not seen.
     */
    suspend fun loadKeyedItems(query: String): Any? {
        if (keyedItems == null) {
            val items = action.run(false) as Iterable<ProvinceEntity>
            keyedItems = items.associateByTo(LinkedHashMap()) { it.code }
        }
        // An empty map is sent only when the map is still null.
        return api.searchAddresses(query, keyedItems ?: emptyMap())
    }
}
