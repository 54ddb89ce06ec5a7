/*
 * Wraps the fragment_login_selection layout, a LinearLayout root with five TextView buttons and an
 * ImageView, in a binding that only its companion can create. inflate creates the tree and
 * delegates to bind, which looks up each child by id once.
 */
package com.pelvevan.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.pelvevan.app.R
import unnamed.RootViewProvider

/** View binding of layout fragment_login_selection. */
class FragmentLoginSelectionBinding private constructor(
    private val rootView: LinearLayout,
    val bankIdButton: TextView,
    val smartIdButton: TextView,
    val mobileIdButton: TextView,
    val loginButton: TextView,
    val helpButton: TextView,
    val emailIcon: ImageView,
) : RootViewProvider {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentLoginSelectionBinding {
            val root = inflater.inflate(R.layout.fragment_login_selection, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Arguments are matched by position, so swapping two of the TextView lookups would still
         * compile but bind each property to the wrong view.
         */
        @JvmStatic
        fun bind(view: View): FragmentLoginSelectionBinding = FragmentLoginSelectionBinding(
            view as LinearLayout,
            view.findViewById(R.id.bankIdButton),
            view.findViewById(R.id.smartIdButton),
            view.findViewById(R.id.mobileIdButton),
            view.findViewById(R.id.loginButton),
            view.findViewById(R.id.helpButton),
            view.findViewById(R.id.emailIcon),
        )
    }
}
