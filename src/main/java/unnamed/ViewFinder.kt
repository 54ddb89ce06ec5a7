package unnamed

import android.view.View
import androidx.viewbinding.ViewBindings

/** Looks up a binding's views: the view with [id] under [root], or null. */
object ViewFinder {
    fun <T : View> findChildViewById(id: Int, root: View): T? = ViewBindings.findChildViewById(root, id)
}

/** Checks a custom view's typed attributes before they are read. */
object TypedArrayValidator {
    /** Throws when the attribute at [index] is not set. */
    fun checkAttribute(array: android.content.res.TypedArray, index: Int) {
        require(array.hasValue(index)) { "Attribute not defined in set." }
    }
}
