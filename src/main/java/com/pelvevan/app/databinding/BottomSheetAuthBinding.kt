/*
 * Binding for the auth bottom sheet layout: a FrameLayout root holding a MaterialCardView. inflate
 * creates the layout and hands it to bind, which finds the card.
 */
package com.pelvevan.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView
import com.pelvevan.app.R

/** View binding of layout bottom_sheet_auth: the sign-in sheets' card around their nested nav host. */
class BottomSheetAuthBinding private constructor(
    private val rootView: FrameLayout,
    val cardView: MaterialCardView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BottomSheetAuthBinding {
            // Inflates without attaching, then adds the view by hand below.
            val root = inflater.inflate(R.layout.bottom_sheet_auth, parent, false)
            // With a null parent the add is skipped silently even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Casts the given view to FrameLayout and looks up cardView without checking for null.
         */
        @JvmStatic
        fun bind(view: View): BottomSheetAuthBinding = BottomSheetAuthBinding(view as FrameLayout, view.findViewById(R.id.cardView))
    }
}
