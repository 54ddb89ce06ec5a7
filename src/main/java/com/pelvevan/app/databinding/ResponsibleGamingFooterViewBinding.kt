/*
 * Binds the responsible-gaming footer by its root alone: bind keeps no child views, so callers
 * reach the footer's content only through getRoot.
 */
package com.pelvevan.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.pelvevan.app.R
import unnamed.RootViewProvider

/** View binding of layout responsible_gaming_footer_view: the footer holding the notice's buttons. */
class ResponsibleGamingFooterViewBinding private constructor(
    private val rootView: LinearLayout,
) : RootViewProvider {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ResponsibleGamingFooterViewBinding {
            // Inflated without attaching so the parent lends layout params; attachToParent then
            // decides whether it is added.
            val root = inflater.inflate(R.layout.responsible_gaming_footer_view, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ResponsibleGamingFooterViewBinding = ResponsibleGamingFooterViewBinding(view as LinearLayout)
    }
}
