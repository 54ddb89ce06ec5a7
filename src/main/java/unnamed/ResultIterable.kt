/*
 * Exposes a slot-table group as an Iterable. Each iterator() call creates a fresh
 * SlotTableGroupIterator from the same four values.
 */
package unnamed

public class ResultIterable(
    private val reader: Cursor2, private val client: Int, private val handler: ItemFactory, private val response: GroupPath,
) : GroupData, Iterable<Any> { override fun iterator(): Iterator<Any> = SlotTableGroupIterator(reader, client, handler, response) }
