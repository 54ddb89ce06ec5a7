/*
 * A shared callback that reads an item's value and returns nothing.
 */
package unnamed

object ValueConsumer: Function1<ListItemValue, Unit> {
    override fun invoke(item: ListItemValue) {
        val value = item.value
    }
}
