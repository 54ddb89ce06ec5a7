/*
 * Holds a function reference that returns a view parent's own parent.
 */
package unnamed

import android.view.ViewParent

internal object ViewParentGetter {
    val PARENT_GETTER = ViewParent::getParent
}
