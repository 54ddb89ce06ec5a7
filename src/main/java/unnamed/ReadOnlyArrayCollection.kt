/*
 * Read-only Collection view over an array. Size, membership and iteration all read the array
 * directly, so the view reflects later changes to that array.
 */
package unnamed

import java.util.Arrays

internal class ReadOnlyArrayCollection<out T>(
    private val elements: Array<out T>,
    private val reuseArray: Boolean
) : Collection<T> {
    override val size: Int
        get() = elements.size

    override fun contains(element: @UnsafeVariance T): Boolean {
        return elements.contains(element)
    }

    override fun containsAll(collection: Collection<@UnsafeVariance T>): Boolean {
        // An empty argument is always contained. Otherwise each element is found by a linear scan,
        // so the cost grows with the product of both sizes.
        if (collection.isEmpty()) return true
        for (element in collection) {
            if (!elements.contains(element)) return false
        }
        return true
    }

    override fun isEmpty(): Boolean {
        return elements.isEmpty()
    }

    override fun iterator(): Iterator<T> {
        return elements.iterator()
    }

    // Hands out the backing array itself only when it may be shared and is already a plain Object[]
    fun toArray(): Array<out Any?> {
        if (reuseArray && elements.javaClass == Array<Any?>::class.java) {
            return elements
        }
        // The copy is typed Object[], so callers get a plain array whatever the element type is.
        return Arrays.copyOf(elements, elements.size, Array<Any?>::class.java)
    }
}
