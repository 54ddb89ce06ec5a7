/*
 * Wraps another SnapshotStore and forwards most calls to it unchanged. Three calls are altered:
 * children returns a sorted copy, info may rebuild the result, and encodeWithParent records the
 * parent before delegating.
 */
package unnamed


class SnapshotStoreWrapper(
    val delegate: SnapshotStore,
) : SnapshotStore() {
    override fun encode(path: Snapshot): ByteSink {
        return delegate.encode(path)
    }

    override fun link(from: Snapshot, to: Snapshot) {
        delegate.link(from, to)
    }

    override fun unlink(path: Snapshot) {
        delegate.unlink(path)
    }

    override fun release(path: Snapshot) {
        delegate.release(path)
    }

    override fun children(path: Snapshot): List<Snapshot> {
        val children = delegate.children(path)
        // Copies into a new list before sorting, so the list the delegate returned is never
        // reordered; sort() uses the natural order of Snapshot.
        return ArrayList<Snapshot>().apply {
            children.forEach {
                add(it)
            }
            sort()
        }
    }

    override fun info(path: Snapshot): SnapshotInfo? {
        return delegate.info(path)?.let {
            // If parent is null, the return inside the let exits info and hands back the
            // delegate's object itself; otherwise a new SnapshotInfo is built with the same field
            // values.
            SnapshotInfo(
                it.hasData,
                it.isMerged,
                it.parent ?: return it,
                it.lowerBound,
                it.upperBound,
                it.start,
                it.end,
                it.extras,
            )
        }
    }

    override fun dataA(path: Snapshot): SnapshotData {
        return delegate.dataA(path)
    }

    override fun dataB(path: Snapshot): SnapshotData {
        return delegate.dataB(path)
    }

    override fun encodeWithParent(path: Snapshot): ByteSink {
        // recordParent runs only when the path has a parent, and always before the delegate
        // encodes.
        path.parent()?.let {
            recordParent(it)
        }
        return delegate.encodeWithParent(path)
    }

    override fun source(path: Snapshot): Source {
        return delegate.source(path)
    }

    override fun toString(): String = "${this::class.simpleName}($delegate)"
}
