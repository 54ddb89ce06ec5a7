/*
 * Flattens every group's entries into one list, keeping the map's iteration order. It then maps
 * each entry's id to its value in a LinkedHashMap and passes the map to
 * owner.dataSource.submitGroups, returning that call's result.
 */
package unnamed

class SuspendFlattenLambda(
    private val owner: GroupingOwner,
    private val groups: Map<String, List<GroupEntry>>
) {
    suspend operator fun invoke(): Any? {
        val list = ArrayList<GroupEntry>()
        for (entry in groups.entries) {
            CollectionUtils.addAllFrom(list, entry.value)
        }
        val collectionSizeOrDefault = CollectionUtils3.sizeOrDefault(list, 10)
        // Whatever capacity is computed, the map is created with an initial capacity of at least
        // 16.
        val capacity = MapBase.capacityFor(collectionSizeOrDefault)
        return owner.dataSource
            .submitGroups(
                LinkedHashMap<Int, Any>(
                    if (capacity >= 16) capacity else 16
                )
                    .apply {
                        for (groupEntry in list) {
                            val id = groupEntry.id
                            // A repeated id replaces the earlier value but keeps the position
                            // where that id first appeared.
                            this[id] = groupEntry.value
                        }
                    })
    }
}
