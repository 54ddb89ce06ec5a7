/*
 * Walks the entries in groupInfo.slots, turning each into something navigable: an Anchor becomes a
 * SlotGroupRef at its location, a nested GroupInfo a NestedGroupIterator on the same table and
 * group. Any other entry, null included, is logged and passed to BaseArray.throwError. With null
 * slots, hasNext is false. The table size is read once at construction.
 */
package unnamed

import androidx.compose.runtime.Anchor
import androidx.compose.runtime.composer.GroupInfo
import androidx.compose.runtime.composer.gapbuffer.SlotTable

class SlotTableGroupIterator(
    val table: SlotTable,
    val group: Int,
    val groupInfo: GroupInfo,
    endRef: SourceMarker?,
) : Iterator<Any?> {

    var index = 0
    val size = table.size

    override fun hasNext(): Boolean {
        val slots = groupInfo.slots
        return slots != null && index < slots.size
    }

    override fun next(): Any? {
        val slots = groupInfo.slots
        val slot = slots?.get(index++)
        return when {
            slot is Anchor -> SlotGroupRef(table, slot.location, size)
            slot is GroupInfo -> {
                NestedGroupIterator(
                    table,
                    group,
                    slot,
                    ParentRef()
                )
            }
            else -> {
                BackEventFormatter.logUnexpected("Unexpected group information structure")
                BaseArray.throwError()
                null
            }
        }
    }
}
