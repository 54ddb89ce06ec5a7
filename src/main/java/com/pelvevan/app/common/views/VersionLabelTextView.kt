/*
 * A text view that starts hidden, so other code must change its visibility to show it.
 */
package com.pelvevan.app.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class VersionLabelTextView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs, 0) {

    init {
        visibility = View.GONE
    }
}
