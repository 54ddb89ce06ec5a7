/*
 * Runs one pass of semantics change reporting for a SemanticsHolder. It reports nodes that
 * disappeared since the last pass, refreshes the holder's nodes, and sends text changes to the
 * autofill session. It then records the current nodes and root as the baseline for the next pass.
 * Each node map and each node's property map is walked the same way: metadata words pack one tag
 * byte per slot, and keys and values sit in parallel arrays. Order matters: disappearances are
 * checked before updateNodes, and previousNodes is read for text comparison before it is cleared
 * and refilled.
 */
package unnamed


internal class SemanticsChangeNotifier(
    val holder: SemanticsHolder,
) : Runnable {
    override fun run() {
        val enabled = holder.isEnabled
        val previousNodes = holder.previousNodes
        val owner = holder.owner
        // A disabled holder returns before any work, so isPending is not reset and previousNodes
        // keeps its old content.
        if (!enabled) return
        owner.a(true)

        // Nodes that were known before but are gone now are reported as disappeared
        val previousKeys = previousNodes.keys
        val previousMetadata = previousNodes.metadata
        // The scan covers metadata words 0 through size-2; a metadata array of size 1 or less
        // gives a negative index and skips the loop.
        val previousLastIndex = previousMetadata.size - 2
        if (previousLastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = previousMetadata[i]
                // Metadata words that fail this group test are skipped without looking at their
                // slots.
                if ((slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L) {
                    // Every word before the last yields 8 slots. On the last word, i - lastIndex
                    // is 0, its inverse is -1 and ushr 31 gives 1, so only 7 slots are read. For
                    // lastIndex 1, word 0 reads 8 slots and word 1 reads 7.
                    val count = 8 - ((i - previousLastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        // Each slot tag is the low byte of the word, and a value below 128 marks a
                        // filled slot; the shift by 8 at the end of each step moves to the next
                        // tag.
                        if ((slot and 0xffL) < 128L) {
                            // Slot j of word i maps to array index i*8 + j, so slot 3 of word 2 is
                            // index 19.
                            val id = previousKeys[(i shl 3) + j]
                            if (!holder.currentNodes().containsKey(id)) {
                                // Each disappearance queues an event tied to the holder's root id
                                // and signals updateChannel; trySend does not suspend the pass.
                                holder.pendingEvents.add(SemanticsEvent(id, holder.rootId, EventType.VIEW_DISAPPEAR, null))
                                holder.updateChannel.trySend(Unit)
                            }
                        }
                        slot = slot shr 8
                    }
                    // A partial count only happens on the last word, so this ends the scan there.
                    if (count != 8) {
                        break
                    }
                }
                if (i == previousLastIndex) {
                    break
                }
                i++
            }
        }

        // The holder's node maps are refreshed here, after the disappearance pass and before text
        // changes are read.
        holder.updateNodes(owner.semanticsOwner.a(), holder.lastRoot)

        // Report text changes of the current nodes
        val currentNodes = holder.currentNodes()
        val currentKeys = currentNodes.keys
        val currentMetadata = currentNodes.metadata
        val currentLastIndex = currentMetadata.size - 2
        if (currentLastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = currentMetadata[i]
                if ((slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L) {
                    val count = 8 - ((i - currentLastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        if ((slot and 0xffL) < 128L) {
                            val id = currentKeys[(i shl 3) + j]
                            // A null previous entry means the node is new since the last pass.
                            val previous = previousNodes.get(id)
                            val node = currentNodes.get(id)?.semanticsNode
                                ?: throw InternalErrors.create("no value for specified key")
                            val nodeId = node.id
                            val config = node.config
                            val props = config.a
                            // New nodes report their text whenever they carry the text property;
                            // known nodes report only when the first text element differs from the
                            // previous one.
                            if (previous == null) {
                                val propKeys = props.keys
                                val propMetadata = props.metadata
                                val propLastIndex = propMetadata.size - 2
                                if (propLastIndex >= 0) {
                                    var k = 0
                                    while (true) {
                                        var propSlot = propMetadata[k]
                                        if ((propSlot.inv() shl 7 and propSlot and -9187201950435737472L) != -9187201950435737472L) {
                                            val propCount = 8 - ((k - propLastIndex).inv() ushr 31)
                                            for (m in 0 until propCount) {
                                                if ((propSlot and 0xffL) < 128L) {
                                                    val key = propKeys[(k shl 3) + m]
                                                    // The property map is scanned in full even after the
                                                    // text key is found; only the text key leads to a
                                                    // report.
                                                    val textKey = SemanticsPropertyKeys.text
                                                    if (key == textKey) {
                                                        val text = getOrDefault(config, textKey)
                                                        val first = text?.firstOrNull()
                                                        // When the text list is missing or empty, first is
                                                        // null and toString makes the reported value the
                                                        // string "null".
                                                        val value = first.toString()
                                                        val autofillIdFactory = holder.autofillIdFactory
                                                        // Without an autofill id factory no text change is
                                                        // sent, but the scan continues.
                                                        if (autofillIdFactory != null) {
                                                            // A node id that yields no autofill id aborts the
                                                            // whole pass with an exception, so later nodes and
                                                            // the baseline update are not reached.
                                                            val autofillId = autofillIdFactory.newAutofillId(nodeId)
                                                                ?: throw InternalErrors.create("Invalid content capture ID")
                                                            autofillIdFactory.session.notifyViewTextChanged(autofillId, value)
                                                        }
                                                    }
                                                }
                                                propSlot = propSlot shr 8
                                            }
                                            if (propCount != 8) {
                                                break
                                            }
                                        }
                                        if (k == propLastIndex) {
                                            break
                                        }
                                        k++
                                    }
                                }
                            } else {
                                val propKeys = props.keys
                                val propMetadata = props.metadata
                                val propLastIndex = propMetadata.size - 2
                                if (propLastIndex >= 0) {
                                    var k = 0
                                    while (true) {
                                        var propSlot = propMetadata[k]
                                        if ((propSlot.inv() shl 7 and propSlot and -9187201950435737472L) != -9187201950435737472L) {
                                            val propCount = 8 - ((k - propLastIndex).inv() ushr 31)
                                            for (m in 0 until propCount) {
                                                if ((propSlot and 0xffL) < 128L) {
                                                    val key = propKeys[(k shl 3) + m]
                                                    val textKey = SemanticsPropertyKeys.text
                                                    if (key == textKey) {
                                                        // Only the first element of each text list is
                                                        // compared, so a change in any later element is not
                                                        // reported.
                                                        val previousText = getOrDefault(previous.config, textKey)?.firstOrNull()
                                                        val currentText = getOrDefault(config, textKey)?.firstOrNull()
                                                        if (previousText != currentText) {
                                                            val value = currentText.toString()
                                                            val autofillIdFactory = holder.autofillIdFactory
                                                            if (autofillIdFactory != null) {
                                                                val autofillId = autofillIdFactory.newAutofillId(nodeId)
                                                                    ?: throw InternalErrors.create("Invalid content capture ID")
                                                                autofillIdFactory.session.notifyViewTextChanged(autofillId, value)
                                                            }
                                                        }
                                                    }
                                                }
                                                propSlot = propSlot shr 8
                                            }
                                            if (propCount != 8) {
                                                break
                                            }
                                        }
                                        if (k == propLastIndex) {
                                            break
                                        }
                                        k++
                                    }
                                }
                            }
                        }
                        slot = slot shr 8
                    }
                    if (count != 8) {
                        break
                    }
                }
                if (i == currentLastIndex) {
                    break
                }
                i++
            }
        }

        // Remember the current nodes for the next comparison
        previousNodes.clear()
        // previousNodes was emptied just before this line; it is refilled from the latest map so
        // that the next pass compares against this one.
        val latestNodes = holder.currentNodes()
        val latestKeys = latestNodes.keys
        val latestValues = latestNodes.values
        val latestMetadata = latestNodes.metadata
        val latestLastIndex = latestMetadata.size - 2
        if (latestLastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = latestMetadata[i]
                if ((slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L) {
                    val count = 8 - ((i - latestLastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        if ((slot and 0xffL) < 128L) {
                            val index = (i shl 3) + j
                            val id = latestKeys[index]
                            // Each value sits in the parallel values array at the same index as
                            // its key.
                            val nodeHolder = latestValues[index] as SemanticsNodeHolder
                            previousNodes.set(id, SemanticsNodeSnapshot(nodeHolder.semanticsNode, holder.currentNodes()))
                        }
                        slot = slot shr 8
                    }
                    if (count != 8) {
                        break
                    }
                }
                if (i == latestLastIndex) {
                    break
                }
                i++
            }
        }
        // The root snapshot is stored together with the latest node map.
        holder.lastRoot = SemanticsNodeSnapshot(owner.semanticsOwner.a(), holder.currentNodes())
        // isPending is cleared only after the baseline is saved, so a pass that throws leaves it
        // set.
        holder.isPending = false
    }
}
