package com.pelvevan.app.screens.auth.multiselect.register

import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/** The text [textResId] in a popup under [anchor], the field it explains; a tap outside closes it. */
fun Fragment.showExplanation(@StringRes textResId: Int, anchor: android.view.View) {
    val text = TextView(requireContext()).apply {
        setText(textResId)
        setPadding(24, 16, 24, 16)
        setBackgroundColor(android.graphics.Color.WHITE)
    }
    PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        .showAsDropDown(anchor)
}
