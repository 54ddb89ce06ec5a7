/*
 * Holds the fragment_deposit_in_progress tree, a FrameLayout root with one ImageView named
 * progressBar. inflate creates the tree and delegates to bind, which casts the root and looks the
 * image up by id.
 */
package com.pelvevan.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.pelvevan.app.R
import unnamed.RootViewProvider

/** View binding of layout fragment_deposit_in_progress: the progress shown while a deposit is decided. */
class FragmentDepositInProgressBinding private constructor(
    private val rootView: FrameLayout,
    val progressBar: ImageView,
) : RootViewProvider {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentDepositInProgressBinding {
            val root = inflater.inflate(R.layout.fragment_deposit_in_progress, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * bind can also wrap a view inflated elsewhere, but only if that view is a FrameLayout,
         * because the cast fails for any other type.
         */
        @JvmStatic
        fun bind(view: View): FragmentDepositInProgressBinding =
            FragmentDepositInProgressBinding(view as FrameLayout, view.findViewById(R.id.progressBar))
    }
}
