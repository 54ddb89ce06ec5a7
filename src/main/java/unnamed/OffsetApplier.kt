/*
 * Forwards tree edits to a delegate and shifts indices by offset only at the top level, where
 * depth is zero. Calls to down and up track nesting, so edits made between a down and its matching
 * up pass their indices unchanged.
 */
package unnamed

class OffsetApplier<N>(val delegate: BufferSink<N>, val offset: Int)
        : BufferSink<N> {
    public var depth: Int = 0

    public override fun move(from: Int, to: Int, count: Int) {
        // For example, with offset 3 at depth 0, move(0, 2, 1) becomes move(3, 5, 1).
        delegate.move(from + (if (depth == 0) offset else 0), to + (if (depth == 0) offset else 0), count)
    }

    public override fun remove(index: Int, count: Int) {
        delegate.remove(index + (if (depth == 0) offset else 0), count)
    }

    public override fun insertTopDown(index: Int, instance: N) {
        delegate.insertTopDown(index + (if (depth == 0) offset else 0), instance)
    }

    public override fun current(): N {
        return delegate.current()
    }

    public override fun insertBottomUp(index: Int, instance: N) {
        delegate.insertBottomUp(index + (if (depth == 0) offset else 0), instance)
    }

    public override fun down(node: N) {
        depth++
        delegate.down(node)
    }

    public override fun up() {
        // An up with no matching down is reported before depth can go negative.
        if (!(depth > 0)) ComposeErrors.runtimeError("OffsetApplier up called with no corresponding down")
        depth--
        delegate.up()
    }
}
