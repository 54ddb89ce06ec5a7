/*
 * Binds the fragment_location_status layout: a FrameLayout root with three TextViews, a container
 * View, a TextView button, a StateButton and a ProgressBar. inflate makes the tree and passes its
 * root to bind. bind fetches each child by id and hands them by position to the private
 * constructor, which only the companion can call.
 */
package com.pelvevan.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.pelvevan.app.R
import com.pelvevan.app.common.views.StateButton
import unnamed.RootViewProvider

/** View binding of layout fragment_location_status: the location check's screens. */
class FragmentLocationStatusBinding private constructor(
    private val rootView: FrameLayout,
    val title: TextView,
    val message: TextView,
    val subtitle: TextView,
    val container: View,
    val button: TextView,
    val actionButton: StateButton,
    val progress: ProgressBar,
) : ViewBinding, RootViewProvider {
    /**
     * Callers of ViewBinding and of RootViewProvider get the same FrameLayout from this one
     * override.
     */
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentLocationStatusBinding {
            val root = inflater.inflate(R.layout.fragment_location_status, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * button and actionButton are separate views of different types: a plain TextView and a
         * StateButton.
         */
        @JvmStatic
        fun bind(view: View): FragmentLocationStatusBinding = FragmentLocationStatusBinding(
            view as FrameLayout,
            view.findViewById(R.id.title),
            view.findViewById(R.id.message),
            view.findViewById(R.id.subtitle),
            view.findViewById(R.id.container),
            view.findViewById(R.id.button),
            view.findViewById(R.id.actionButton),
            view.findViewById(R.id.progress),
        )
    }
}
