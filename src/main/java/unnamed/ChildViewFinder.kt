package unnamed

import android.view.View

/** The view bindings' lookup of a child view by id (id first), as [BindingViews]. */
object ChildViewFinder {
    @JvmStatic
    fun find(id: Int, rootView: View): View? = BindingViews.findChildViewById(id, rootView)
}

/** A view binding's failure when its layout lacks a required view. */
object ViewBindingErrors {
    @JvmStatic
    fun fail(message: String): Nothing = throw NullPointerException(message)
}

/** A fragment's failure when its navigation arguments are missing, as [Assertions.fail]. */
typealias FragmentErrors = Assertions
