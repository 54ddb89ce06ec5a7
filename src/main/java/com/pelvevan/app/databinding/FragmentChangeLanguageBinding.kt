/*
 * Binding for the change-language screen: a FrameLayout root that hosts a ComposeView. inflate
 * creates the layout, optionally adds it to the parent, then calls bind to look up the
 * ComposeView.
 */
package com.pelvevan.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import com.pelvevan.app.R
import unnamed.RootViewProvider

/** View binding of layout fragment_change_language: the Compose host of the change-language screen. */
class FragmentChangeLanguageBinding private constructor(
    private val rootView: FrameLayout,
    val composeView: ComposeView,
) : RootViewProvider {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentChangeLanguageBinding {
            // Inflated unattached so the parent only supplies layout params here.
            val root = inflater.inflate(R.layout.fragment_change_language, parent, false)
            // A null parent skips attaching without error.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * findViewById is not checked, so a layout lacking composeView would fail at this non-null
         * property.
         */
        @JvmStatic
        fun bind(view: View): FragmentChangeLanguageBinding =
            FragmentChangeLanguageBinding(view as FrameLayout, view.findViewById(R.id.composeView))
    }
}
