/*
 * Gives the fragment_pin layout a binding: a FrameLayout root holding one ComposeView. inflate
 * builds the tree and passes it to bind, which casts the root and looks up the ComposeView by id.
 * The same FrameLayout is returned to callers of ViewBinding and of RootViewProvider.
 */
package com.pelvevan.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding
import com.pelvevan.app.R
import unnamed.RootViewProvider

/** View binding of layout fragment_pin: the PIN screen's Compose content. */
class FragmentPinBinding private constructor(
    private val rootView: FrameLayout,
    val composeView: ComposeView,
) : ViewBinding, RootViewProvider {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentPinBinding {
            // Passing the parent with attachToRoot false only lets it supply layout parameters;
            // attaching happens on the next line.
            val root = inflater.inflate(R.layout.fragment_pin, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): FragmentPinBinding = FragmentPinBinding(view as FrameLayout, view.findViewById(R.id.composeView))
    }
}
