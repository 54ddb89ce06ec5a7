/*
 * Wraps an inflated fragment_common layout: the frame at its root and the error-state views looked
 * up by id. The error views are exposed through ErrorStateBinding, so shared code can fill them
 * without knowing this layout. inflate always inflates detached, adds the root to the parent only
 * when asked, then hands that root to bind.
 */
package com.pelvevan.featurecommon.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.pelvevan.app.R
import unnamed.ErrorStateBinding
import unnamed.RootViewProvider

/** View binding of layout fragment_common: the shared error state of the message screens. */
class FragmentCommonBinding private constructor(
    private val rootView: FrameLayout,
    override val errorState: LinearLayout,
    val closeButton: ImageView,
    override val imageIcon: ImageView,
    override val errorTitleText: TextView,
    override val errorDescriptionText: TextView,
    override val errorButton: TextView,
    override val errorSecondaryButton: TextView,
) : RootViewProvider, ErrorStateBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentCommonBinding {
            // Inflating detached returns the layout's own FrameLayout rather than the parent,
            // which bind needs for its cast. With a null parent and attachToParent true, nothing
            // is added.
            val root = inflater.inflate(R.layout.fragment_common, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The cast throws ClassCastException if the view given is not a FrameLayout.
         */
        @JvmStatic
        fun bind(view: View): FragmentCommonBinding = FragmentCommonBinding(
            view as FrameLayout,
            view.findViewById(R.id.errorState),
            view.findViewById(R.id.closeButton),
            view.findViewById(R.id.imageIcon),
            view.findViewById(R.id.errorTitleText),
            view.findViewById(R.id.errorDescriptionText),
            view.findViewById(R.id.errorButton),
            view.findViewById(R.id.errorSecondaryButton),
        )
    }
}
