/*
 * Holds the views of the no-internet layout: a FrameLayout root with a background view and a
 * ComposeView. The only way to get one is inflate, which creates the layout without a parent.
 */
package com.pelvevan.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import com.pelvevan.app.R
import unnamed.RootViewProvider

/** View binding of layout activity_no_internet: the screenshot background under the Compose screen. */
class ActivityNoInternetBinding private constructor(
    private val rootView: FrameLayout,
    val backgroundView: View,
    val composeView: ComposeView,
) : RootViewProvider {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityNoInternetBinding {
            // The null parent means the root's layout params are not resolved against any
            // container, and the view is not attached anywhere.
            val root = inflater.inflate(R.layout.activity_no_internet, null, false)
            // Views are found by id with no null check, and the root is cast to FrameLayout.
            return ActivityNoInternetBinding(root as FrameLayout, root.findViewById(R.id.backgroundView), root.findViewById(R.id.composeView))
        }
    }
}
