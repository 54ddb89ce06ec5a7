/*
 * A Material button built from a fixed style value, which then sets its corner radius from a
 * dimension resource and centers its content.
 */
package com.pelvevan.featurecommon.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import com.google.android.material.button.MaterialButton
import com.pelvevan.featurecommon.R

class CommonButton : MaterialButton {

    // the third argument is a style resource id
    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs,
        R.style.Widget_App_CommonButton
    )

    /**
     * This runs after the super constructor, so these values override any radius or gravity set by
     * the style or the XML attributes.
     */
    init {
        cornerRadius = context.resources.getDimensionPixelSize(R.dimen.activation_button_radius)
        gravity = Gravity.CENTER
    }
}
