/*
 * Drains an owner's queued change sets under the owner's lock. Each entry's onChanged action
 * receives every occupied element of its changedValues table, and that table is then cleared.
 * isDraining stops a nested call on the same thread from draining again. The whole pass repeats
 * while QueueOwner.hasPending(owner) reports true.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class QueueDrainLambda(val owner: QueueOwner) : Lambda<Unit>(0), Function0<Unit> {
    public override fun invoke() {
        do {
            val queueOwner = owner
            synchronized(queueOwner.lock) {
                if (!queueOwner.isDraining) {
                    queueOwner.isDraining = true
                    try {
                        val entryList = queueOwner.entries
                        val content = entryList.content
                        val length = entryList.size
                        for (i in 0 until length) {
                            val entry = content[i] as QueueOwner.Entry
                            val table = entry.changedValues
                            val action = entry.onChanged
                            val elementData = table.elements
                            val metadata = table.metadata
                            // The final metadata word is never read; with four words, lastIndex is
                            // 2, so words 0 to 2 are scanned.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var groupIndex = 0
                                while (true) {
                                    var group = metadata[groupIndex]
                                    // Each metadata word covers eight slots; a slot byte below 0x80 marks an occupied slot.
                                    if (((group.inv() shl 7) and group and -9187201950435737472L) != -9187201950435737472L) {
                                        // The last scanned word yields 7 slots and every earlier
                                        // word yields 8; the loop ends after the short word.
                                        val slotCount = 8 - (groupIndex - lastIndex).inv().ushr(31)
                                        for (slot in 0 until slotCount) {
                                            if ((group and 255L) < 128L) {
                                                // Slot 5 of word 2 maps to element 21.
                                                action(elementData[(groupIndex shl 3) + slot])
                                            }
                                            group = group shr 8
                                        }
                                        if (slotCount != 8) {
                                            break
                                        }
                                    }
                                    if (groupIndex == lastIndex) {
                                        break
                                    }
                                    groupIndex++
                                }
                            }
                            table.clear()
                        }
                    } finally {
                        // Reset even when an action throws, so that later calls can drain again.
                        queueOwner.isDraining = false
                    }
                }
            }
        } while (QueueOwner.hasPending(owner))
    }
}
