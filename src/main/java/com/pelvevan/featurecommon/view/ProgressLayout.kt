/*
 * A loading overlay that inflates its progress layout into itself and paints a background color.
 * That color comes from a color resource unless the android:color attribute overrides it.
 * TouchConsumer is installed as its touch listener.
 */
package com.pelvevan.featurecommon.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.content.res.getColorOrThrow
import com.pelvevan.featurecommon.R
import unnamed.TouchConsumer

/**
 * View class that presents that app is loading.
 */
class ProgressLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    /**
     * This is the resolved color that init applies as the background. Assigning it later does not
     * call setBackgroundColor again.
     */
    @ColorInt
    @JvmField
    var backgroundColor: Int

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_progress, this)
        // default background from a color resource
        backgroundColor = ContextCompat.getColor(context, R.color.progress_background)
        // attrs is null when the view is created from code, and then the resource default stays in
        // place.
        attrs?.let {
            with(context.obtainStyledAttributes(attrs, R.styleable.ProgressLayout)) {
                if (hasValue(R.styleable.ProgressLayout_android_color)) {
                    // The attribute is validated before being read (hasValue was checked).
                    backgroundColor = getColorOrThrow(R.styleable.ProgressLayout_android_color)
                }
                // Recycling happens inside the let block, so it runs only when styled attributes
                // were obtained.
                recycle()
            }
        }

        setBackgroundColor(backgroundColor)
        setOnTouchListener(TouchConsumer)
    }
}
