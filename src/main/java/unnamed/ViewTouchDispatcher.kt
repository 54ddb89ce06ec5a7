/*
 * Sends touch actions to the view's dispatchTouchEvent and every other action, such as hover or
 * scroll, to dispatchGenericMotionEvent, then returns the view's result.
 */
package unnamed

import android.view.MotionEvent
import kotlin.jvm.internal.Lambda

class ViewTouchDispatcher(@JvmField val view: sva) : Lambda<Boolean>(1), (MotionEvent) -> Boolean {

	override fun invoke(event: MotionEvent): Boolean {
		// actionMasked strips the pointer index, so a second finger's POINTER_DOWN still matches.
		return when (event.actionMasked) {
			MotionEvent.ACTION_DOWN,
			MotionEvent.ACTION_POINTER_DOWN,
			MotionEvent.ACTION_MOVE,
			MotionEvent.ACTION_UP,
			MotionEvent.ACTION_POINTER_UP,
			MotionEvent.ACTION_CANCEL,
			MotionEvent.ACTION_OUTSIDE -> {
				view.dispatchTouchEvent(event)
			}

			else -> view.dispatchGenericMotionEvent(event)
		}
	}
}
