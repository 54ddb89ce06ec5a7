/*
 * Radio button that can take its text from a custom attribute and shows the checked option in
 * bold.
 */
package com.pelvevan.app.common.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatRadioButton
import unnamed.RadioButtonStyleable
import unnamed.TypedArrayHelper

class AppRadioButton: AppCompatRadioButton {

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs){
        this.context.obtainStyledAttributes(attrs, RadioButtonStyleable.attrs).apply {
            if(hasValue(0)){
                // Reads index 0 of RadioButtonStyleable.attrs; without that attribute, or through
                // the one-argument constructor, the text is left as it is.
                text = TypedArrayHelper.getString(this@AppRadioButton.context, this, 0)
            }
            recycle()
        }
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        typeface = if(checked) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    constructor(context: Context): super(context)
}
