/*
 * A text view that reads the custom label attribute while it is being built and shows it. A
 * resource reference is resolved through StringResources, and a literal string is used as it
 * stands. Both setLabel overloads end in setText.
 */
package com.pelvevan.featurecommon.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.pelvevan.featurecommon.R
import unnamed.StringResources

open class CommonTextView : AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        0
    ) {
        val typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.CommonTextView)
        // getResourceId returns 0 when the attribute holds a literal string rather than a
        // reference, and that selects the getString branch.
        val labelResource = typedArray.getResourceId(R.styleable.CommonTextView_label, 0)
        if (typedArray.hasValue(R.styleable.CommonTextView_label)) {
            if (labelResource != 0) {
                setLabel(StringResources.getString(this.context, labelResource))
            } else {
                setText(typedArray.getString(R.styleable.CommonTextView_label))
            }
        }
        // The typed array must be recycled only after every read from it is done.
        typedArray.recycle()
    }

    /**
     * The resource id is resolved to a string with this view's context before it reaches the
     * String overload.
     */
    fun setLabel(labelRes: Int) = setLabel(StringResources.getString(context, labelRes))

    fun setLabel(label: String) = setText(label)
}
