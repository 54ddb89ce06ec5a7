/*
 * Binds a View to a ViewBinding2; Holder.instance holds a shared DefaultViewBinder.
 */
package unnamed

import android.view.View

interface ViewBinder {
    fun bindView(view: View): ViewBinding2

    class Holder {
        companion object {
            @JvmField
            val instance = DefaultViewBinder()
        }
    }
}
