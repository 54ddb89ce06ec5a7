/*
 * Caches a calculation's result per snapshot and records each RecordHolder the calculation reads,
 * with the smallest nesting level of each read. A cached record is checked first by comparing its
 * stamps with the snapshot's id and write count, then by hashing the records its direct
 * dependencies now resolve to; the calculation reruns only when both checks fail. Reading value
 * reports this state to the read observer and, on a cache hit, replays the stored dependency
 * reads. A new result equal to the old one under the policy keeps the existing record; otherwise a
 * new writable record is made.
 */
package unnamed

import kotlin.math.min

// State whose value is computed by [calculation]; the result is cached per snapshot together with the
// state objects read while computing it.
@Suppress("RemoveExplicitTypeArguments")
class LazyStateValue<T>(
    override val policy: EqualityPredicate2<T>?,
    private val calculation: () -> T
) : FlagHolder3(),
    DerivedValueState<T> {

    /**
     * Head of the record chain: starts unset, tagged with the id of the snapshot current at
     * construction, and is replaced only by assign.
     */
    private var current: DerivedStateRecord<T> =
        DerivedStateRecord<T>(GlobalRegistry.currentSnapshot().id())

    /**
     * Cache entry for one snapshot: the value, the dependencies it was computed from, their hash
     * and the stamps of its last successful validation.
     */
    class DerivedStateRecord<T>(snapshotId: Long) : PooledObject(snapshotId) {
        // With snapshotId, which holds a write count rather than an id, stores what isValid's fast
        // check compares: the snapshot id and write count at the last successful validation.
        var validityStamp: Long = 0

        var snapshotId: Int = 0

        // Dependency hash from computeHash at calculation time; isValid's slow check recomputes
        // and compares it.
        var calculatedHash: Int = 0

        // Maps each state read by the calculation to the smallest level, relative to that
        // calculation, at which it was read; 1 is a direct read.
        var dependencies: LoadingCounterListenerSet<RecordHolder> = EmptyMaps.countMap

        // Identity sentinel for no calculated value yet; isValid returns false for such a record.
        var value: Any? =
            UNSET_VALUE

        override fun withId(snapshotId: Long) = DerivedStateRecord<T>(snapshotId)

        // Copies value, dependencies and hash from another record, leaving this record's
        // validation stamps as they are.
        override fun linkTo(other: PooledObject) {
            val dependent = other as DerivedStateRecord<T>
            this.dependencies = dependent.dependencies
            this.value = dependent.value
            this.calculatedHash = dependent.calculatedHash
        }

        override fun newInstance() = DerivedStateRecord<T>(
            GlobalRegistry.currentSnapshot().id()
        )

        // True only when a value was calculated and either both stamps match this snapshot or the
        // dependency hash is unchanged.
        fun isValid(
            derivedState: LazyStateValue<*>,
            snapshotHandle: SnapshotHandle
        ): Boolean = synchronized(GlobalRegistry.lock) {
            validityStamp == snapshotHandle.id() &&
                    snapshotId == snapshotHandle.writeCount()
        }.let {
            if (value !== UNSET_VALUE) {
                if (!it) {
                    // Slow check
                    val hash = computeHash(derivedState, snapshotHandle)
                    // Dependencies resolve to the same records, so the value stands; restamping
                    // lets the next check take the fast path.
                    if (hash == calculatedHash) {
                        // Mark the record as valid for this snapshot
                        synchronized(GlobalRegistry.lock) {
                            snapshotId = snapshotHandle.writeCount()
                            validityStamp = snapshotHandle.id()
                        }
                        return true
                    }
                }

                return it
            }

            return false
        }

        // Hashes the identity and id of each direct dependency's readable record, first
        // recalculating any dependency that is itself a LazyStateValue; with no dependencies the
        // result is the seed 7.
        fun computeHash(derivedState: LazyStateValue<*>, snapshotHandle: SnapshotHandle): Int {
            val snapshots = synchronized(GlobalRegistry.lock) { dependencies }
            var hash = 7
            if (snapshots.size != 0) {
                val threadSnapshots = MutableStateFactory.calculationObservers()
                val startedObservers = threadSnapshots.content
                for (index in 0 until threadSnapshots.size) {
                    (startedObservers[index] as CalculationObserver).start()
                }
                try {
                    val keys = snapshots.keys
                    val counts = snapshots.counts
                    val metadata = snapshots.metadata
                    val lastGroup = metadata.size - 2
                    // Each metadata word describes eight slots; a control byte below 0x80 marks an occupied slot
                    for (group in 0..lastGroup) {
                        var slots = metadata[group]
                        // Skips a group when every control byte has its high bit set and its low
                        // bit clear, since then none of its slots is occupied.
                        if ((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                            // Eight slots per group except the last, which scans seven: for group
                            // == lastGroup, 0.inv() ushr 31 is 1; for earlier groups the negative
                            // difference inverts to a non-negative value, giving 0.
                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((slots and 0xFFL) < 0x80L) {
                                    val index = (group shl 3) + slot
                                    val holder = keys[index] as RecordHolder
                                    // Only reads stored at level 1, the calculation's direct
                                    // reads, contribute to the hash.
                                    if (counts[index] == 1) {
                                        // A nested derived state is validated or recalculated
                                        // first, so the record hashed is the one it would return
                                        // now.
                                        val stateRecord = if (holder is LazyStateValue<*>) {
                                            @Suppress("UNCHECKED_CAST")
                                            val nested = holder as LazyStateValue<Any?>
                                            nested.calculateRecord(
                                                GlobalRegistry.readableRecord(
                                                    nested.current,
                                                    snapshotHandle
                                                ), snapshotHandle, false, nested.calculation
                                            )
                                        } else
                                            GlobalRegistry.readableRecord(holder.firstRecord, snapshotHandle)
                                        // Identity and id together: a replaced record or a changed
                                        // id changes the hash; one dependency gives 31 * (31 * 7 +
                                        // identity) + id hash.
                                        hash = 31 * hash + System.identityHashCode(stateRecord)
                                        hash = 31 * hash + stateRecord.id.hashCode()
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (slotCount != 8) break
                        }
                    }
                } finally {
                    val finishedObservers = threadSnapshots.content
                    for (index in 0 until threadSnapshots.size) {
                        (finishedObservers[index] as CalculationObserver).stop()
                    }
                }
            }
            return hash
        }

        companion object {
            @Suppress("ObjectPropertyName", "PrivatePropertyName")
            @JvmField
            val UNSET_VALUE = Any()
        }
    }

    /**
     * Validates or recalculates without reporting a read of this state and without replaying its
     * dependency reads.
     */
    override fun getCurrentRecord(): DerivedStateRecord<T> {
        val handle = GlobalRegistry.currentSnapshot()
        return calculateRecord(GlobalRegistry.readableRecord(current, handle), handle, false, calculation)
    }

    override val firstRecord: PooledObject get() = current

    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() {
            // Reports this derived state to the current snapshot's read observer, if one is set,
            // before resolving the record.
            val observer = GlobalRegistry.currentSnapshot().readObserver()
            observer?.invoke(this)
            val handle = GlobalRegistry.currentSnapshot()
            val head = current
            val record = GlobalRegistry.readableRecord(head, handle)
            // Passing true makes a cache hit replay the stored dependency reads to the observer.
            return calculateRecord(record, handle, true, calculation).value as T
        }

    override fun assign(km: PooledObject) {
        @Suppress("UNCHECKED_CAST")
        current = km as DerivedStateRecord<T>
    }

    /**
     * Returns record when it is still valid; otherwise runs calculation and returns record updated
     * in place or a new writable record.
     */
    fun calculateRecord(
        record: DerivedStateRecord<T>,
        handle: SnapshotHandle,
        forceDependencyReads: Boolean,
        calculation: () -> T
    ): DerivedStateRecord<T> {
        if (record.isValid(this, handle)) {
            // Replay reports each stored dependency to the read observer even though the
            // calculation is skipped.
            if (forceDependencyReads) {
                val derivedOperationsSnapshots = MutableStateFactory.calculationObservers()
                val startedObservers = derivedOperationsSnapshots.content
                for (index in 0 until derivedOperationsSnapshots.size) {
                    (startedObservers[index] as CalculationObserver).start()
                }
                try {
                    val localMap = DerivedStateLevels.nestingLevel.get()
                        ?: IntBox(0).also { DerivedStateLevels.nestingLevel.set(it) }
                    val lastDerivedStatesLevel = localMap.value
                    val localSnapshots = record.dependencies
                    val keys = localSnapshots.keys
                    val counts = localSnapshots.counts
                    val metadata = localSnapshots.metadata
                    val lastGroup = metadata.size - 2
                    // Each metadata word describes eight slots; a control byte below 0x80 marks an occupied slot
                    for (group in 0..lastGroup) {
                        var slots = metadata[group]
                        if ((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((slots and 0xFFL) < 0x80L) {
                                    val index = (group shl 3) + slot
                                    val dependency = keys[index] as RecordHolder
                                    // The observer sees each dependency at the caller's level plus
                                    // its stored level; a caller at 1 and a stored level of 2 give
                                    // 3.
                                    localMap.value = lastDerivedStatesLevel + counts[index]
                                    handle.readObserver()?.invoke(dependency)
                                }
                                slots = slots shr 8
                            }
                            if (slotCount != 8) break
                        }
                    }
                    localMap.value = lastDerivedStatesLevel
                } finally {
                    val finishedObservers = derivedOperationsSnapshots.content
                    for (index in 0 until derivedOperationsSnapshots.size) {
                        (finishedObservers[index] as CalculationObserver).stop()
                    }
                }
            }
            return record
        }

        // Every state read by the calculation is stored with its derived-state nesting level
        val newSnapshots = CountMap<RecordHolder>()
        var result: Any? = null
        val localMap = DerivedStateLevels.nestingLevel.get()
            ?: IntBox(0).also { DerivedStateLevels.nestingLevel.set(it) }
        val lastDerivedStateLevel = localMap.value
        val derivedOperationsSnapshots = MutableStateFactory.calculationObservers()
        val startedObservers = derivedOperationsSnapshots.content
        for (index in 0 until derivedOperationsSnapshots.size) {
            (startedObservers[index] as CalculationObserver).start()
        }
        try {
            // Raising the level by one stores the calculation's direct reads at relative level 1.
            localMap.value = lastDerivedStateLevel + 1
            result = SnapshotHandle.observeReads(
                calculation,
                { it ->
                    if (it !== this@LazyStateValue) {
                        if (it is RecordHolder) {
                            // Relative level: 1 for a direct read, 2 for a read made inside a
                            // derived state that the calculation evaluates, and so on.
                            val localLevel = localMap.value - lastDerivedStateLevel
                            val localCount = newSnapshots.indexOf(it)
                            // Keeps the smallest level seen: a state read at level 2 and again at
                            // level 1 is stored as 1.
                            newSnapshots[it] = min(
                                localLevel,
                                if (localCount >= 0) newSnapshots.counts[localCount]
                                else Int.MAX_VALUE
                            )
                        }
                    } else {
                        Logger2.fail("A derived state calculation cannot read itself")
                    }
                }
            )
            localMap.value = lastDerivedStateLevel
        } finally {
            val finishedObservers = derivedOperationsSnapshots.content
            for (index in 0 until derivedOperationsSnapshots.size) {
                (finishedObservers[index] as CalculationObserver).stop()
            }
        }

        var resultRecord = record

        // If the result is the same as the result in the previous calculated result then reuse the
        // previous derived state record changing the snapshot and dependencies.
        synchronized(GlobalRegistry.lock) {
            val currentHandle = GlobalRegistry.currentSnapshot()
            val calculatedRecord =
                record
            // Reuse needs a calculated previous value and a non-null policy that finds the two
            // results equal; a null policy always yields a new record.
            @Suppress("UNCHECKED_CAST")
            if (
                calculatedRecord.value !== DerivedStateRecord.UNSET_VALUE && policy != null && policy!!.isEqual(
                    result as T,
                    calculatedRecord.value as T
                )
            ) {
                // The previous value object stays and the new result is dropped; only dependencies
                // and hash change.
                calculatedRecord.dependencies = newSnapshots
                calculatedRecord.calculatedHash =
                    calculatedRecord.computeHash(this, currentHandle)
            } else {
                val currentRecord = current
                // linkTo copies the old head's fields, then the id becomes the current snapshot's,
                // and the dependencies, hash and value are overwritten.
                val newRecord = GlobalRegistry.newWritableRecord(currentRecord, this).apply {
                    linkTo(currentRecord)
                    id = currentHandle.id()
                } as DerivedStateRecord<T>
                newRecord.dependencies = newSnapshots
                newRecord.calculatedHash = newRecord.computeHash(this, currentHandle)
                newRecord.value = result
                resultRecord = newRecord
            }
        }

        // Stamps and notifies only at nesting level 0, outside any enclosing calculation; nested
        // results stay unstamped and go through the hash check next time.
        DerivedStateLevels.nestingLevel.get()?.let {
            if (it.value == 0) {
                GlobalRegistry.currentSnapshot().notifyInitialized()
                synchronized(GlobalRegistry.lock) {
                    GlobalRegistry.currentSnapshot().also { snapshot ->
                        resultRecord.validityStamp = snapshot.id()
                        resultRecord.snapshotId = snapshot.writeCount()
                    }
                }
            }
        }

        return resultRecord
    }

    /**
     * Shows the latest record without running this calculation, though isValid's slow check may
     * recalculate nested derived states.
     */
    override fun toString(): String {
        GlobalRegistry.latestRecord(current)
        val stateRecord = GlobalRegistry.latestRecord(current)
        return "DerivedState(value=${
            if (stateRecord.isValid(this, GlobalRegistry.currentSnapshot())) {
                stateRecord.value
            } else {
                "<Not calculated>"
            }
        })@${hashCode()}"
    }
}
