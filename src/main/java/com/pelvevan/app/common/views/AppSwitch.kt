package com.pelvevan.app.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.CompoundButton

import androidx.appcompat.widget.SwitchCompat

class AppSwitch(
    context: Context,
    attrs: AttributeSet?
): SwitchCompat(context, attrs) {

    /**
     * Clicks only report the requested new state; the owner must call setChecked itself to change
     * it.
     */
    var onCheckedStateChangeRequest: (Boolean) -> Unit = {}

    init {
        setOnClickListener {
            onCheckedStateChangeRequest(isChecked.not())
        }
    }

    override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        // Blocked so callers cannot bypass the request callback and rely on internal toggling.
        throw Exception("use onCheckedStateChangeRequest")
    }

    // The checked state is only changed from outside via onCheckedStateChangeRequest.
    override fun toggle() {}

    // Move events are consumed so the thumb cannot be dragged.
    override fun onTouchEvent(ev: MotionEvent): Boolean = if (ev.action != MotionEvent.ACTION_MOVE) {
        super.onTouchEvent(ev)
    } else {
        true
    }

    companion object {
        /** Read (and dropped) by IgnoreBooleanAction as it runs. */
        const val DEFAULT_VALUE = 0
    }
}
