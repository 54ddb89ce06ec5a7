/*
 * Keeps a newest-first linked history of BonusInfo entries, from head back through previous, and
 * sums the text lengths so that the oldest entry is dropped past maxLength.
 */
package unnamed

class BoundedHistory {
    class HistoryNode(var previous: HistoryNode?, var entry: BonusInfo)

    var head: HistoryNode? = null
    var tail: HistoryNode? = null
    var totalLength = 0
    var lastTimestamp: Long? = null
    var dirty = false
    val maxLength = 100_000
    fun append(entry: BonusInfo) {
        dirty = false
        if (entry == head?.entry) return
        // If the text matches the newest entry but the entry differs, the entry is replaced in
        // place and totalLength stays the same.
        if (entry.coded.text == head?.entry?.coded?.text) {
            head?.entry = entry
            return
        }
        head = HistoryNode(head, entry)
        tail = null
        totalLength += entry.coded.text.length
        // At most one oldest node is unlinked per append: 99,990 plus a 20-character entry gives
        // 100,010, and one node is dropped. A lone head is never dropped.
        if (totalLength > maxLength) {
            var current = head
            var nextNode = current?.previous ?: return
            // Проходим к предпоследнему элементу списка
            while (nextNode.previous != null) {
                current = nextNode
                nextNode = current?.previous ?: return
            }
            totalLength -= nextNode.entry.coded.text.length
            current?.previous = null
        }
    }
}
