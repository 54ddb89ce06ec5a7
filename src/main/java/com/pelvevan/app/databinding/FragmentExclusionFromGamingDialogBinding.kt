/*
 * Wraps the fragment_exclusion_from_gaming_dialog layout, a LinearLayout root with a
 * TitleHeaderView, two TextViews and two Buttons, as typed properties. inflate creates the tree
 * and passes its root to bind. bind looks up each child by id once, in the order of the
 * constructor's parameters.
 */
package com.pelvevan.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.pelvevan.app.R
import com.pelvevan.app.screens.auth.responsiblegaming.TitleHeaderView
import unnamed.RootViewProvider

/**
 * View binding of layout fragment_exclusion_from_gaming_dialog: the header, the notice's texts and
 * the understand/close buttons of its footer view.
 */
class FragmentExclusionFromGamingDialogBinding private constructor(
    private val rootView: LinearLayout,
    val header: TitleHeaderView,
    val title: TextView,
    val subtitle: TextView,
    val understandButton: Button,
    val closeButton: Button,
) : RootViewProvider {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentExclusionFromGamingDialogBinding {
            val root = inflater.inflate(R.layout.fragment_exclusion_from_gaming_dialog, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Each findViewById call takes its view type from the constructor parameter in the same
         * position, so the order of ids here has to follow the parameter list.
         */
        @JvmStatic
        fun bind(view: View): FragmentExclusionFromGamingDialogBinding = FragmentExclusionFromGamingDialogBinding(
            view as LinearLayout,
            view.findViewById(R.id.header),
            view.findViewById(R.id.title),
            view.findViewById(R.id.subtitle),
            view.findViewById(R.id.understandButton),
            view.findViewById(R.id.closeButton),
        )
    }
}
