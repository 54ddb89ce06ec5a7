/*
 * Snapshot-aware Compose float state. The value lives in FloatStateRecord entries headed by next,
 * and each read or write uses the record valid for the current snapshot. Writing an equal value is
 * skipped, so no record is overwritten. When two snapshots write concurrently, mergeRecords
 * accepts the result only if both wrote the same float.
 */
package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.compose.runtime.snapshots.StateRecord
import androidx.compose.runtime.snapshots.overwritable
import androidx.compose.runtime.snapshots.readable
import androidx.compose.runtime.snapshots.withCurrent

open class MutableFloatStateImpl : StateObjectImpl(), MutableFloatState, SnapshotMutableState<Float> {

    /**
     * Must be set through prependStateRecord before any read or write; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var next: FloatStateRecord

    override val policy: SnapshotMutationPolicy<Float>
        get() = MutationPolicies.floatPolicy

    override var floatValue: Float
        get() = next.readable(this).value
        set(value) = next.withCurrent {
            // Writing 1.0f over 1.0f leaves the record untouched, but NaN never equals itself, so
            // writing NaN always overwrites.
            if (it.value != value) {
                next.overwritable(this, it) { this.value = value }
            }
        }

    override operator fun component1(): Float = floatValue

    override operator fun component2(): (Float) -> Unit = { floatValue = it }

    override fun prependStateRecord(value: StateRecord) {
        next = value as FloatStateRecord
    }

    override val firstStateRecord: StateRecord
        get() = next

    override fun mergeRecords(previous: StateRecord, current: StateRecord, applied: StateRecord): StateRecord? {
        // Example: if both snapshots set 2.5f, current is kept; 2.5f against 3.0f returns null,
        // which reports a conflict and fails the apply.
        if ((current as FloatStateRecord).value == (applied as FloatStateRecord).value) {
            return current
        }
        return null
    }

    override fun toString(): String = next.withCurrent { "MutableFloatState(value=${it.value})@${hashCode()}" }

    class FloatStateRecord(snapshotId: Long, v: Float) : StateRecord(snapshotId) {
        override fun assign(other: StateRecord) {
            value = (other as FloatStateRecord).value
        }

        override fun create(): StateRecord = create(Snapshot.current.snapshotId)

        override fun create(snapshotId: Long) = FloatStateRecord(snapshotId, value)

        var value = v
    }
}
