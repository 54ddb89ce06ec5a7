/*
 * Calls action with an index and items[index]; an out-of-range index throws.
 */
package unnamed

class ItemInvoker(
    private val action: ItemAction,
    private val items: List<*>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        val item = items[index]
        return action.invoke(index, item)
    }
}
