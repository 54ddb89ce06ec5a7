package unnamed

import android.view.View
import androidx.viewbinding.ViewBindings

/** Finds the view with an id under a layout's root, as the hand-written bindings look them up. */
object ViewLookup {
    @JvmStatic fun findChildById(id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)
}

/** Reports a failure that is handled where it happens, so it is logged instead of thrown. */
object CrashLogger {
    @JvmStatic fun report(message: String) = timber.log.Timber.e(message)
}
