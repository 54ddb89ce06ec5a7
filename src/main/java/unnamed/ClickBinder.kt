/*
 * Five aliases that each pass the view and action to the same debounced listener. Calling any of
 * them replaces the click listener the view already had.
 */
package unnamed

import android.view.View

/** Binds debounced click handlers to views, as [ClickListeners]. */
object ClickBinder {
    @JvmStatic fun bind(view: View, action: () -> Unit) = ClickListeners.setDebouncedClickListener(view, action)
    @JvmStatic fun on(view: View, action: () -> Unit) = bind(view, action)
    @JvmStatic fun set(view: View, action: () -> Unit) = bind(view, action)
    @JvmStatic fun setOnClick(view: View, action: () -> Unit) = bind(view, action)
    @JvmStatic fun onClick(view: View, action: () -> Unit) = bind(view, action)
}
