/*
 * Binding for the code entry layout: a LinearLayout root with back and help buttons, icons, a
 * divider, a label, a hint, the code input and a submit button. inflate creates the layout and
 * bind finds all of them by id.
 */
package com.pelvevan.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.pelvevan.app.R
import com.pelvevan.featurecommon.view.CommonTextView
import unnamed.RootViewProvider

/** View binding of layout fragment_code. */
class FragmentCodeBinding private constructor(
    private val rootView: LinearLayout,
    val backButton: TextView,
    val leftIcon: ImageView,
    val divider: View,
    val rightIcon: ImageView,
    val label: CommonTextView,
    val hintText: TextView,
    val codeInput: EditText,
    val submitButton: TextView,
    val helpButton: TextView,
) : RootViewProvider {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentCodeBinding {
            // Inflated without attaching; attachToParent is handled on the next line.
            val root = inflater.inflate(R.layout.fragment_code, parent, false)
            // With a null parent the attach step is skipped.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Arguments are passed in the constructor's order. Each lookup is unchecked, and the root
         * must be a LinearLayout.
         */
        @JvmStatic
        fun bind(view: View): FragmentCodeBinding = FragmentCodeBinding(
            view as LinearLayout,
            view.findViewById(R.id.backButton),
            view.findViewById(R.id.leftIcon),
            view.findViewById(R.id.divider),
            view.findViewById(R.id.rightIcon),
            view.findViewById(R.id.label),
            view.findViewById(R.id.hintText),
            view.findViewById(R.id.codeInput),
            view.findViewById(R.id.submitButton),
            view.findViewById(R.id.helpButton),
        )
    }
}
