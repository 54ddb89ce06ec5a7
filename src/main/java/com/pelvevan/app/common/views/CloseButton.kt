/*
 * Close button view that inflates its layout and fails at construction if the icon view is
 * missing.
 */
package com.pelvevan.app.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import com.pelvevan.app.common.R

import androidx.viewbinding.ViewBindings

class CloseButton(
    context: Context,
    attrs: AttributeSet?
): LinearLayout(
    context,
    attrs) {


    init {
            val viewRoot =
                LayoutInflater.from(context).inflate(R.layout.w_close_button, this, false)
            // Inflated unattached and then added by hand as this view's only child.
            addView(viewRoot)
            val root = viewRoot as LinearLayout
            val button = ViewBindings.findChildViewById<AppCompatImageView>(viewRoot, R.id.button)
            // The exception message gives the resource name of the missing id.
            if (button == null) {
                throw NullPointerException("Missing required view with ID: ".plus( viewRoot.resources.getResourceName(R.id.button)) )
            }
        }
}
