/*
 * Holds a Long as snapshot state, kept in LongStateRecord records managed by GlobalRegistry. Reads
 * go through readable. A write of a new value takes the global lock, gets an overwritable record
 * for the current snapshot and sets it. mergeRecords settles conflicts, and component1 and
 * component2 let the state be destructured into a value and a setter.
 */
package unnamed

import kotlin.Unit

internal open class MutableLongStateImpl(
    value: Long,
) : FlagHolder3(),
    ThrottleTimer,
    StateFlowProvider {
    override val stateFlow: EqualityPredicate2<Long>
        get() = EqualityPolicies.defaultPolicy

    /**
     * The first record carries snapshot id 0.
     */
    private var state: LongStateRecord = LongStateRecord(0L, value)

    override fun getFirstStateRecord(): PooledObject = state

    override fun setFirstStateRecord(value: PooledObject) {
        state = value as LongStateRecord
    }

    override fun mergeRecords(
        previous: PooledObject,
        current: PooledObject,
        applied: PooledObject,
    ): PooledObject? {
        val currentLong = (current as LongStateRecord).value
        val appliedLong = (applied as LongStateRecord).value
        // Two records merge only when they hold the same value; any other difference returns null
        // as an unresolved conflict.
        return if (currentLong == appliedLong) {
            // Both made the same change
            current
        } else {
            null
        }
    }

    override fun component1(): Long {
        return getValue()
    }

    override fun component2(): (Long) -> Unit {
        return {
            setValue(it)
        }
    }

    override fun getValue(): Long = GlobalRegistry.readable(state, this).value

    override fun setValue(value: Long) {
        val current = GlobalRegistry.current(state)
        // Writing the value already present does nothing: no record is copied and no write is
        // notified.
        if (current.value != value) {
            val state = state
            // The record is written under the global lock; observers are notified afterwards
            val snapshot = synchronized(GlobalRegistry.lock) {
                val snapshot = GlobalRegistry.currentSnapshot()
                (GlobalRegistry.overwritableRecord(state, this, snapshot, current) as LongStateRecord).value = value
                snapshot
            }
            GlobalRegistry.notifyWrite(snapshot, this)
        }
    }

    override fun toString(): String = "MutableLongState(value=${GlobalRegistry.current(state).value})@${hashCode()}"

    internal class LongStateRecord(
        snapshotId: Long,
        value: Long,
    ) : PooledObject(snapshotId) {
        var value: Long = value

        override fun linkTo(other: PooledObject) {
            value = (other as LongStateRecord).value
        }

        override fun newInstance(): PooledObject {
            // A fresh record takes the current snapshot's id and copies this record's value.
            return withId(GlobalRegistry.currentSnapshot().id)
        }

        override fun withId(newId: Long): PooledObject {
            return LongStateRecord(newId, value)
        }
    }
}
