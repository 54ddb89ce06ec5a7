package com.pelvevan.featurecommon.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.pelvevan.featurecommon.R
import unnamed.AttrUtils
import unnamed.TouchConsumer
import unnamed.ViewHider

/**
 * View class that presents that app is loading.
 */
class ProgressLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    @ColorInt
    @JvmField
    var backgroundColor: Int

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_progress, this)
        // default background from a color resource
        backgroundColor = ViewHider.resolveColor(2131099718, this)
        attrs?.let {
            with(context.obtainStyledAttributes(attrs, R.styleable.ProgressLayout)) {
                if (hasValue(R.styleable.ProgressLayout_android_color)) {
                    AttrUtils.validateAttribute(this, R.styleable.ProgressLayout_android_color)
                    // The attribute is validated before being read; the 0 default is never used
                    // because hasValue was checked.
                    backgroundColor = getColor(R.styleable.ProgressLayout_android_color, 0)
                }
                recycle()
            }
        }

        setBackgroundColor(backgroundColor)
        // Consumes touches so views beneath the overlay receive no input while loading.
        setOnTouchListener(TouchConsumer)
    }
}
