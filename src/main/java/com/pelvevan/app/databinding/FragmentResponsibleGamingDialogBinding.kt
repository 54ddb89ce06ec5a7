/*
 * Gives typed access to the fragment_responsible_gaming_dialog layout, a FrameLayout root holding
 * one ComposeView. inflate builds the tree, attaches it to the parent if asked and delegates to
 * bind, which casts the root and looks the ComposeView up by id.
 */
package com.pelvevan.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import com.pelvevan.app.R
import unnamed.RootViewProvider

/** View binding of layout fragment_responsible_gaming_dialog: the Compose host of the notice. */
class FragmentResponsibleGamingDialogBinding private constructor(
    private val rootView: FrameLayout,
    val composeView: ComposeView,
) : RootViewProvider {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentResponsibleGamingDialogBinding {
            val root = inflater.inflate(R.layout.fragment_responsible_gaming_dialog, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * bind can wrap an already inflated view only if its root is a FrameLayout.
         */
        @JvmStatic
        fun bind(view: View): FragmentResponsibleGamingDialogBinding =
            FragmentResponsibleGamingDialogBinding(view as FrameLayout, view.findViewById(R.id.composeView))
    }
}
