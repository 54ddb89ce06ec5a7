/*
 * Adds extension helpers for adding to and removing from mutable collections and lists. Filtered
 * removal compacts random-access lists in place and uses iterator removal on other lists, and the
 * first/last removers differ in how they handle an empty list.
 */
package unnamed

import java.util.ArrayList
import java.util.RandomAccess

object CollectionUtils : CollectionUtilsBase() {
    @JvmStatic
    fun <T> MutableCollection<T>.addAllFrom(src: Iterable<T>) {
        when (src) {
            is Collection<T> -> addAll(src)
            else -> src.forEach { add(it) }
        }
    }

    @JvmStatic
    fun <T> MutableCollection<T>.addAllArray(src: Array<T>) {
        addAll(src.asList())
    }

    @JvmStatic
    fun <T> MutableList<T>.removeWhere(predicate: (T) -> Boolean) {
        // A list without random access goes through the iterator path, where predicateResult true
        // removes the matching elements.
        if (this !is RandomAccess) {
            removeMatching(predicate, predicateResult = true)
            return
        }

        // optimized version for random access
        var writeIndex = 0
        // Kept elements are shifted left over removed ones. For example, removing evens from
        // [1,2,3,4] leaves [1,3,3,4] with writeIndex 2, and the tail is then cut to [1,3].
        for (readIndex in 0..this.size - 1) {
            val e = this[readIndex]
            if (!predicate(e)) {
                if (writeIndex != readIndex)
                    this[writeIndex] = e
                writeIndex++
            }
        }

        if (writeIndex >= this.size)
            return // we have not removed any element

        // Removing from the end backwards means no removeAt call has to shift any later element.
        for (removeIndex in this.size - 1 downTo writeIndex)
            removeAt(removeIndex)
    }

    @JvmStatic
    fun <T> MutableCollection<T>.removeMatching(
        predicate: (T) -> Boolean,
        predicateResult: Boolean
    ): Boolean {
        var modified = false
        val each = iterator()
        while (each.hasNext()) {
            // An element is removed when the predicate result equals predicateResult, so false
            // keeps the matches instead. The method returns whether anything was removed.
            if (predicate(each.next()) == predicateResult) {
                each.remove()
                modified = true
            }
        }

        return modified
    }

    @JvmStatic
    fun <T> ArrayList<T>.removeFirst(): T {
        if (!isEmpty()) {
            return removeAt(0)
        }
        Exceptions.fail("List is empty.")
        @Suppress("UNCHECKED_CAST")
        return null as T
    }

    @JvmStatic
    fun <T> ArrayList<T>.removeFirstOrNull(): T? {
        // On an empty list this returns null instead of calling Exceptions.fail the way
        // removeFirst does.
        if (isEmpty()) {
            return null
        }
        return removeAt(0)
    }

    @JvmStatic
    fun <T> MutableList<T>.removeLast(): T? {
        if (!isEmpty()) {
            return removeAt(size - 1)
        }
        Exceptions.fail("List is empty.")
        return null
    }
}
