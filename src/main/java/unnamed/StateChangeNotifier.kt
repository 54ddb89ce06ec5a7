/*
 * Turns per-slot counts in a shared state holder into start and stop tracking calls on a gesture
 * machine. Under stateLock it marks the holder as dispatching, then under countLock takes a
 * snapshot: when the holder is dirty, each slot whose count crossed zero since its flag was last
 * set gets ADD or REMOVE, and its flag is updated. After countLock is released, but still under
 * stateLock, a snapshot with any change is replayed in one immediate transaction, slot by slot.
 * The call returns at once when the scope is already in a transaction.
 */
package unnamed

object StateChangeNotifier {

    suspend fun notify(gestureMachine: GestureMachine, dispatchScope: DispatchScope) {
        if (dispatchScope.inTransaction()) {
            return
        }
        val stateHolder = gestureMachine.stateHolder
        val stateLock = stateHolder.stateLock
        stateLock.lock()
        try {
            stateHolder.dispatching = true
            var stateChanges: Array<StateHolder.StateChange?>? = null
            val countLock = stateHolder.countLock
            countLock.lock()
            try {
                // Clearing dirty before the scan means a count changed after countLock is released
                // marks the holder again for the next pass.
                if (stateHolder.dirty) {
                    stateHolder.dirty = false
                    val size = stateHolder.counts.size
                    val array = arrayOfNulls<StateHolder.StateChange>(size)
                    var changed = false
                    // A slot turns into ADD or REMOVE when its count crossed zero since the last pass.
                    for (i in 0 until size) {
                        // For example, counts [2, 0] with flags [false, true] give ADD for slot 0
                        // and REMOVE for slot 1.
                        val isPresent = stateHolder.counts[i] > 0L
                        if (isPresent != stateHolder.flags[i]) {
                            stateHolder.flags[i] = isPresent
                            array[i] = if (isPresent) StateHolder.StateChange.ADD else StateHolder.StateChange.REMOVE
                            changed = true
                        } else {
                            array[i] = StateHolder.StateChange.NO_OP
                        }
                    }
                    // A pass in which no slot crossed zero dispatches nothing.
                    if (changed) {
                        stateChanges = array
                    }
                }
            } finally {
                // Counts are not locked during dispatch; only stateLock stays held.
                countLock.unlock()
            }
            try {
                stateChanges?.let { changes ->
                    if (changes.isNotEmpty()) {
                        dispatchScope.withTransaction(DispatchScope.DispatchMode.IMMEDIATE) {
                            var index = 0
                            for (change in changes) {
                                // NO_OP slots still advance index, so each call receives the
                                // slot's own position in counts.
                                when (change!!.ordinal) {
                                    0 -> {}
                                    1 -> GestureMachine.startTracking(gestureMachine, dispatchScope, index)
                                    2 -> GestureMachine.stopTracking(gestureMachine, dispatchScope, index)
                                    else -> throw NoWhenBranchMatchedException()
                                }
                                index++
                            }
                        }
                    }
                }
            } finally {
                // dispatching returns to false even when a tracking call throws.
                stateHolder.dispatching = false
            }
        } finally {
            stateLock.unlock()
        }
    }
}
