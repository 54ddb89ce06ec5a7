/*
 * Keeps scheduled tasks in an array laid out as a binary min-heap, where each element records its
 * owning queue and its current slot. add attaches the element, appends it at the end and sifts it
 * up; removeAt fills the vacated slot with the last element and sifts that one up or down. All
 * reordering goes through swap, which rewrites both elements' stored indices so they keep matching
 * their slots.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

// Binary min-heap whose size field is read and written through an atomic field updater.
open class PriorityHeap<T> where T : IndexedView, T : Comparable<T> {

    companion object {
        private val sizeUpdater = AtomicIntegerFieldUpdater.newUpdater(PriorityHeap::class.java, "_size\$volatile")
    }

    @Volatile
    private var `_size$volatile` = 0
    var items: Array<T?>? = null

    fun add(element: EventLoopBase.ScheduledTask) {
        element.setDetails(this as EventLoopBase.ScheduledTaskQueue)
        var items = this.items
        if (items == null) {
            // Storage starts at 4 slots and doubles when full; for example, the fifth add grows it
            // from 4 to 8.
            items = arrayOfNulls<IndexedView>(4) as Array<T?>
            this.items = items
        } else if (sizeUpdater.get(this) >= items.size) {
            items = items.copyOf(sizeUpdater.get(this) * 2)
            this.items = items
        }
        val index: Int = sizeUpdater.get(this)
        sizeUpdater.set(this, index + 1)
        items[index] = element as T
        element.setIndex(index)
        siftUp(index)
    }

    fun removeAt(i: Int): T {
        val arr = items!!
        // Size is decremented first, so it now indexes the last element, which is swapped into
        // slot i unless i was already the last.
        sizeUpdater.set(this, sizeUpdater.get(this) - 1)
        if (i < sizeUpdater.get(this)) {
            swap(i, sizeUpdater.get(this))
            val parentIndex = (i - 1) / 2
            if (i > 0 && arr[i]!! < arr[parentIndex]!!) {
                swap(i, parentIndex)
                siftUp(parentIndex)
            } else {
                var index = i
                while (true) {
                    var smallestChild = 2 * index + 1
                    if (smallestChild >= sizeUpdater.get(this)) break
                    if (2 * index + 2 < sizeUpdater.get(this) && arr[2 * index + 2]!! < arr[smallestChild]!!) {
                        smallestChild = 2 * index + 2
                    }
                    if (arr[index]!! <= arr[smallestChild]!!) break
                    swap(index, smallestChild)
                    index = smallestChild
                }
            }
        }
        // After reordering, the removed element sits in the old last slot; it is detached from the
        // queue, marked with index -1, and its slot is cleared.
        val element = arr[sizeUpdater.get(this)]!!
        element.setDetails(null)
        element.setIndex(-1)
        arr[sizeUpdater.get(this)] = null
        return element
    }

    fun siftUp(index: Int) {
        var index = index
        // The parent of a slot is (index - 1) / 2; for example, slots 5 and 6 share parent 2.
        while (index > 0 && items!![(index - 1) / 2]!!.compareTo(items!![index]!!) > 0) {
            swap(index, (index - 1) / 2)
            index = (index - 1) / 2
        }
    }

    fun swap(i: Int, j: Int) {
        val items = items
        val t1 = items!![i]!!
        val t2 = items[j]!!
        items!![j] = t1
        items[i] = t2
        t1.setIndex(j)
        t2.setIndex(i)
    }

}
