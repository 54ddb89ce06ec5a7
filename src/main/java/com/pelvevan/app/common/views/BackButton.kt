/*
 * Back button view that inflates its layout, checks that the icon and the label are present, and
 * sets the label to the back text from resources.
 */
package com.pelvevan.app.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings

import com.pelvevan.app.common.R
import com.pelvevan.featurecommon.view.CommonTextView

import unnamed.StringResources

class BackButton(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(
    context,
    attrs
) {

    init {
        val viewRoot: View =
            LayoutInflater.from(context).inflate(R.layout.w_back_button, this, false)
        // The layout is inflated unattached and then added by hand as this view's only child.
        addView(viewRoot)
        val root = viewRoot as LinearLayout
        val button = ViewBindings.findChildViewById<AppCompatImageView>(viewRoot, R.id.button)
        // The label is looked up only if the button was found, so a null label covers both cases;
        // the error names the button when it is the one missing.
        val label: CommonTextView? = button?.run {
            ViewBindings.findChildViewById<CommonTextView>(viewRoot, R.id.label)
        }
        if (label == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    viewRoot.resources.getResourceName(
                        if (button == null) R.id.button else R.id.label
                    )
                )
            )
        } else {
            label.text = StringResources.getString(context, R.string.button_back)
        }
    }

}
