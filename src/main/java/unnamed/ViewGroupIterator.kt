/*
 * Iterates a ViewGroup's children by index. Remove deletes the child returned last and steps the
 * index back, so the following child is not skipped.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

class ViewGroupIterator(private val viewGroup: ViewGroup) : MutableIterator<View> {
    private var index = 0

    override fun hasNext() = index < viewGroup.childCount

    override fun next(): View = viewGroup.getChildAt(index++) ?: throw IndexOutOfBoundsException()

    override fun remove() {
      viewGroup.removeViewAt(--index)
    }
}
