/*
 * Holds an Int value in snapshot records managed by GlobalRegistry. Reads take the record readable
 * in the current snapshot. Writes that change the value take an overwritable record under the
 * registry lock, then report the write. stateRecord is lateinit, so setFirstStateRecord must run
 * before value is read or written.
 */
package unnamed

open class MutableIntStateImpl :
    FlagHolder3(), TimerState2, StateFlowProvider {
    private lateinit var stateRecord: IntStateRecord

    override fun getStateFlow(): EqualityPredicate2<Int> {
        return StatePolicies.DEFAULT
    }

    override fun component1(): Int = value

    override fun component2(): (Int) -> Unit = { value = it }

    override var value: Int
        get() = GlobalRegistry.readable(stateRecord, this).value
        set(value) {
            val currentRecord = GlobalRegistry.current(stateRecord)
            // Writing the same value is skipped, so no record is touched and no write is reported.
            if (currentRecord.value != value) {
                val record = stateRecord
                val snapshot: SnapshotHandle
                synchronized(GlobalRegistry.lock) {
                    snapshot = GlobalRegistry.currentSnapshot()
                    // Write into a record that may be overwritten in the current snapshot.
                    (GlobalRegistry.overwritableRecord(record, this, snapshot, currentRecord) as IntStateRecord).value = value
                }
                // The write is reported outside the synchronized block, after the record already
                // holds the new value.
                GlobalRegistry.notifyWrite(snapshot, this)
            }
        }

    override fun setFirstStateRecord(value: PooledObject) {
        stateRecord = value as IntStateRecord
    }

    override fun getFirstStateRecord(): PooledObject = stateRecord

    /**
     * Conflicting changes merge only when both sides reached the same value: 5 and 5 give current,
     * while 5 and 6 give null.
     */
    override fun mergeRecords(
        previous: PooledObject,
        current: PooledObject,
        applied: PooledObject
    ) = if ((current as IntStateRecord).value == (applied as IntStateRecord).value) {
        current
    } else {
        null
    }

    private class IntStateRecord(
        timestamp: Long,
        @JvmField var value: Int
    ) : PooledObject(timestamp) {
        override fun linkTo(record: PooledObject) {
            value = (record as IntStateRecord).value
        }

        override fun newInstance(): PooledObject =
            withId(GlobalRegistry.currentSnapshot().snapshotId)

        override fun withId(newId: Long): PooledObject {
            return IntStateRecord(newId, value)
        }
    }

    override fun toString(): String =
            "MutableIntState(value=${GlobalRegistry.current(stateRecord).value})@${hashCode()}"
}
