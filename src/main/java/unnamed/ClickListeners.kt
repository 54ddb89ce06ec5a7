package unnamed

import android.os.SystemClock
import android.view.View

/** Click listeners for views that ignore a second tap arriving within the debounce window. */
object ClickListeners {
    const val DEBOUNCE_MILLIS = 600L

    @JvmStatic
    fun setDebouncedClickListener(view: View, action: () -> Unit) = setDebouncedClickListener(view, DEBOUNCE_MILLIS, action)

    @JvmStatic
    fun setDebouncedClickListener(view: View, windowMillis: Long, action: () -> Unit) {
        var last = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (last == 0L || now - last >= windowMillis) {
                last = now
                action()
            }
        }
    }

    @JvmStatic
    fun setOnClick(view: View, action: () -> Unit) = setDebouncedClickListener(view, action)
}

/** Debounced click on a view, as [ClickListeners.setDebouncedClickListener]. */
fun View.click(action: () -> Unit) = ClickListeners.setDebouncedClickListener(this, action)

/** Debounced click on a view, as [ClickListeners.setDebouncedClickListener]. */
fun View.onClickOnce(action: () -> Unit) = ClickListeners.setDebouncedClickListener(this, action)

/** Debounced click on a view, as the location status screen sets it. */
fun View.onClick(action: () -> Unit) = ClickListeners.setDebouncedClickListener(this, action)

/** Debounced click on a view, handed the clicked view (the location status and web view screens). */
fun View.bindClick(action: (View) -> Unit) = ClickListeners.setDebouncedClickListener(this) { action(this) }

/** Debounced click handed the clicked view, as the sign-in screens set their click handlers. */
fun View.clicks(action: (View) -> Any?) = ClickListeners.setDebouncedClickListener(this) { action(this) }

/** Debounced click on a view, as the limit reaffirmation dialog sets it. */
fun View.bind(action: () -> Unit) = ClickListeners.setDebouncedClickListener(this, action)
