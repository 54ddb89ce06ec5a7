/*
 * Saves every value in a StateRegistry and returns null in place of an empty map. The SaveScope
 * argument is not read.
 */
package unnamed

object NullIfEmptyMapFn: Function2<SaveScope, StateRegistry, Map<String, List<Any?>>?> {
  override fun invoke(tuple: SaveScope, partitionInput: StateRegistry) : Map<String, List<Any?>>? {
    val group = partitionInput.saveAll()
    return if (group.isEmpty()) null else group
  }
}
