/*
 * Forms the base node of a concurrent doubly linked list whose next and prev links live in two
 * volatile fields, read and swapped through Unsafe at fixed field offsets. A node's next slot
 * starts null and is filled once, either with a successor by setNextIfAbsent or with the CLOSED
 * marker by remove, and the first swap to succeed wins. Subclasses decide when a node counts as
 * removed. unlinkRemoved then joins the nearest alive neighbours on each side, looping until no
 * concurrent removal undoes the join.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import sun.misc.Unsafe

public abstract class LinkedListNode<N : LinkedListNode<N>>(initialPrev: LinkNode) {
    @Volatile
    private var `_next$volatile`: Any? = null
    @Volatile
    private var `_prev$volatile`: Any? = initialPrev

    /**
     * The updaters and offsets are looked up by field name when the class initializes, so renaming
     * a backing field makes newUpdater or getDeclaredField throw.
     */
    public companion object {
        @JvmField
        public val NEXT_UPDATER: AtomicReferenceFieldUpdater<LinkedListNode<*>, Any> =
            AtomicReferenceFieldUpdater.newUpdater(LinkedListNode::class.java, Any::class.java, "_next\$volatile")
        @JvmField
        public val NEXT_OFFSET: Long
        @JvmField
        public val PREV_UPDATER: AtomicReferenceFieldUpdater<LinkedListNode<*>, Any>
        @JvmField
        public val PREV_OFFSET: Long

        init {
            val unsafe: Unsafe = UnsafeAccess.unsafe
            NEXT_OFFSET =
                unsafe.objectFieldOffset(LinkedListNode::class.java.getDeclaredField("_next\$volatile"))
            PREV_UPDATER =
                AtomicReferenceFieldUpdater.newUpdater(LinkedListNode::class.java, Any::class.java, "_prev\$volatile")
            PREV_OFFSET =
                unsafe.objectFieldOffset(LinkedListNode::class.java.getDeclaredField("_prev\$volatile"))
        }
    }

    /**
     * Subclasses supply this flag; findPrevAlive and unlinkRemoved read it to step over dead
     * nodes.
     */
    public abstract val removed: Boolean

    public fun clearPrev() {
        // After the prev link is cleared, findPrevAlive from this node returns null, and
        // unlinkRemoved leaves a null prev on a successor as null.
        UnsafeAccess.unsafe.putObjectVolatile(this, PREV_OFFSET, null)
    }

    public val next: N?
        @Suppress("UNCHECKED_CAST")
        get() {
            val value = this.nextRaw
            // CLOSED is reported as null, so a closed node reads like a plain tail; nextRaw still
            // shows the marker.
            return if (value === ListMarkers.CLOSED) null else value as N?
        }

    public val nextRaw: Any?
        get() = UnsafeAccess.unsafe.getObjectVolatile(this, NEXT_OFFSET)

    public val prev: N?
        @Suppress("UNCHECKED_CAST")
        get() = UnsafeAccess.unsafe.getObjectVolatile(this, PREV_OFFSET) as N?

    @Suppress("UNCHECKED_CAST")
    public fun findPrevAlive(): N? {
        // Walks back through prev links while nodes are removed. It returns the first alive node,
        // or null if the chain ends before one is found.
        var node: LinkedListNode<*>? = this.prev
        while (node != null && node.removed) {
            node = UnsafeAccess.unsafe.getObjectVolatile(node, PREV_OFFSET) as LinkedListNode<*>?
        }
        return node as N?
    }

    // Closes the next link so that no node can be appended after this one.
    public fun remove(): Boolean {
        while (true) {
            val unsafe: Unsafe = UnsafeAccess.unsafe
            // Returns true only when this call turns an empty slot into CLOSED. It returns false
            // once any value, a successor or CLOSED, is already there, and it loops only while the
            // slot still reads null after a failed swap.
            if (unsafe.compareAndSwapObject(this, NEXT_OFFSET, null, ListMarkers.CLOSED)) {
                return true
            }
            if (unsafe.getObjectVolatile(this, NEXT_OFFSET) != null) {
                return false
            }
        }
    }

    /**
     * Uses the same loop as remove but stores node instead of CLOSED. It returns true when node
     * becomes next and false when the slot already held a successor or CLOSED.
     */
    public fun setNextIfAbsent(node: LinkNode): Boolean {
        while (true) {
            val unsafe: Unsafe = UnsafeAccess.unsafe
            if (unsafe.compareAndSwapObject(this, NEXT_OFFSET, null, node)) {
                return true
            }
            if (unsafe.getObjectVolatile(this, NEXT_OFFSET) != null) {
                return false
            }
        }
    }

    // Links the nearest alive neighbours of this node to each other.
    public fun unlinkRemoved() {
        // Returns at once when next is null or CLOSED, because the getter maps CLOSED to null.
        if (this.next == null) {
            return
        }
        while (true) {
            val alive = this.findPrevAlive()
            var next: LinkedListNode<*> = this.next!!
            // Skips removed successors going forward, but the break stops on the last node even
            // when that node is removed.
            while (next.removed) {
                next = next.next ?: break
            }
            // Points next's prev at alive unless that prev is already null, which stays null; the
            // CAS loop retries if another thread changes the link in between.
            while (true) {
                val unsafe: Unsafe = UnsafeAccess.unsafe
                val value: Any? = unsafe.getObjectVolatile(next, PREV_OFFSET)
                val newPrev = if (value == null) null else alive
                if (unsafe.compareAndSwapObject(next, PREV_OFFSET, value, newPrev)) {
                    break
                }
            }
            if (alive != null) {
                // A plain volatile write, not a CAS, so alive's next is overwritten with next
                // whatever it held before.
                UnsafeAccess.unsafe.putObjectVolatile(alive, NEXT_OFFSET, next)
            }
            // Starts over when the chosen next is removed and not last, or when alive was removed
            // meanwhile, because either case leaves a dead node in the joined links.
            if (next.removed && next.next != null || alive != null && alive.removed) {
                continue
            }
            return
        }
    }
}
