package unnamed

import android.view.View
import androidx.viewbinding.ViewBindings

/** The view binding classes' lookup of a child view by id, id first as the bindings call it. */
object BindingViews {
    @JvmStatic
    fun <T : View> findChildViewById(id: Int, rootView: View): T? = ViewBindings.findChildViewById(rootView, id)

    /** As [findChildViewById], under the name the limits list calls. */
    @JvmStatic
    fun find(id: Int, rootView: View): View? = findChildViewById(id, rootView)
}
